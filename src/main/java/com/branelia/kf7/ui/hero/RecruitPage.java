/*
 * Recruitment list page backed by an ItemPanel adapter, filled from CacheMgr.fieldCache and sorted
 * with RecruitOrderComparator. initView fills the adapter once and sets up the frame. Every show
 * refreshes the asset header, then rebuilds the list contents from the cache.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Size;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.ItemPanel;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecruitPage extends FrameListPage {
	@Override
	protected ItemListAdapter createAdapter() {
		// Returns the adapter built in initView instead of creating a new one.
		return adapter;
	}

	@Override
	protected int getRefreshDelay() {
		return 10000;
	}
	
	@Override
	public void show() {
		super.show();
		
		// Same asset header as the enhance pages, but with the codes in the order 1, 5, 9, 4.
		List assets = new ArrayList();
		Size asset = new Size();
		asset.setWidth(1);
		asset.setHeight(GameSession.player.getMoney());
		assets.add(asset);
		asset = new Size();
		asset.setWidth(5);
		asset.setHeight(GameSession.cityInfo.getOutputNow());
		assets.add(asset);
		asset = new Size();
		asset.setWidth(9);
		asset.setHeight(GameSession.player.getFood());
		assets.add(asset);
		asset = new Size();
		asset.setWidth(4);
		asset.setHeight(GameSession.player.getStoreCount());
		assets.add(asset);
		ViewUtil.setAssets(rootView, assets, true, GameSession.player);
		// The adapter is cleared first, so each show replaces the records instead of adding
		// duplicates. notifyDataSetChanged then redraws the list in the new order.
		if (adapter != null) {
			adapter.clearItems();
			List records = CacheMgr.fieldCache.getAll();
			Collections.sort(records, new RecruitOrderComparator(this));
			adapter.addItems(records);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void initView() {
		adapter = new ItemPanel();
		List records = CacheMgr.fieldCache.getAll();
		Collections.sort(records, new RecruitOrderComparator(this));
		adapter.addItems(records);
		super.initFrame("招募所");
		setUpInfo(R.layout.user_info_head);
	}
}
