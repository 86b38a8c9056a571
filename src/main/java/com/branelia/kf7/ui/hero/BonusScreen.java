package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.model.ActType;
import com.branelia.kf7.ui.list.ActTypeAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;

/**
 * The activities page ("活动"), the castle's bonus screen: one row per activity (ActTypeAdapter),
 * each marked while it has something to claim.
 */
public final class BonusScreen extends FrameListPage {

	@Override
	protected void initView() {
		super.initFrame("活动");
	}

	@Override
	protected ItemListAdapter createAdapter() {
		ActTypeAdapter adapter = new ActTypeAdapter();
		for (Object act : CacheMgr.actCache.getAllBonuses()) {
			// the table also holds the bonus of the activity quests (type 11), which is no activity
			if (((ActType) act).getType() < 10) {
				adapter.addItem(act);
			}
		}
		return adapter;
	}
}
