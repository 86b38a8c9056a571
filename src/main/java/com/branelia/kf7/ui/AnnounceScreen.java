package com.branelia.kf7.ui;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.ui.list.ItemListAdapter;

import java.util.ArrayList;

/**
 * The announcements kept (GameSession.saveManager), which the city's ticker (ScrollText) scrolls:
 * the kind of each and its text (AnnounceItemBinder).
 */
public final class AnnounceScreen extends FrameListPage {

	@Override
	protected void initView() {
		initFrame("公告");
		adapter.setItems(new ArrayList(GameSession.saveManager.getMessages()));
		adapter.notifyDataSetChanged();
		updateEmptyState();
	}

	@Override
	protected ItemListAdapter createAdapter() {
		return new AnnounceItemBinder(this, (byte) 0);
	}

	@Override
	protected String getEmptyDesc() {
		return "暂无公告";
	}
}
