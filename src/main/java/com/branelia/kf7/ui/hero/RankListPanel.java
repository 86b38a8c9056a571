/*
 * Framed list page for the rank list. createAdapter fills a RankAdapter with every board the rank
 * cache holds at the moment it runs.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.ui.list.ItemListAdapter;

public final class RankListPanel extends FrameListPage {

	@Override
	protected void initView() {
		super.initFrame("排行榜");
	}

	@Override
	protected ItemListAdapter createAdapter() {
		RankAdapter rankAdapter = new RankAdapter(this);
		rankAdapter.addItems(CacheMgr.rankCache.getAll());
		return rankAdapter;
	}
}
