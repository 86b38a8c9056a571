package com.branelia.kf7.cache;

import com.branelia.kf7.model.NoticeEntry;

/**
 * Takes the notices of what is new in a city (MapCache), through the controller's
 * getNoticeManager().
 */
public interface NoticeManager {
	void addNotice(NoticeEntry notice, int cityId);
}
