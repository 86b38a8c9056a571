package com.branelia.kf7.cache;

import com.branelia.kf7.model.Army;

/**
 * Told of the changes of the player's fief records (RecordManager), through the controller's
 * getRecordListener(): the army of a record that changed, or the id of one removed.
 */
public interface RecordListener {
	void onUpdate(Army army);

	void onRemove(long recordId);
}
