package com.branelia.kf7.ui.hero;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.ListPage2;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.AssetInfo;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.ItemPanel;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecruitPage extends ListPage2 {
	@Override
	protected ItemListAdapter createAdapter() {
		return adapter;
	}

	@Override
	protected int getRefreshInterval() {
		return 10000;
	}
	
	@Override
	public void showUI() {
		super.showUI();
		
		List assets = new ArrayList();
		AssetInfo asset = new AssetInfo();
		asset.setType(1);
		asset.setAmount(GameSession.player.getMoney());
		assets.add(asset);
		asset = new AssetInfo();
		// The asset order here is money, resources, food, store, unlike on the enhance pages.
		asset.setType(5);
		asset.setAmount(GameSession.cityInfo.getResourceCount());
		assets.add(asset);
		asset = new AssetInfo();
		asset.setType(2);
		asset.setAmount(GameSession.player.getFood());
		assets.add(asset);
		asset = new AssetInfo();
		asset.setType(4);
		asset.setAmount(GameSession.storeInfo.getCount());
		assets.add(asset);
		ViewUtil.setAssets(rootView, assets, true, GameSession.player);
		// adapter is null before init. On each show the list is rebuilt and re-sorted, so the
		// city's current arm list decides the order.
		if (adapter != null) {
			adapter.clear();
			List records = CacheMgr.fieldCache.getAll();
			Collections.sort(records, new RecruitOrderComparator(this));
			adapter.addItems(records);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void init() {
		adapter = new ItemPanel();
		List records = CacheMgr.fieldCache.getAll();
		Collections.sort(records, new RecruitOrderComparator(this));
		adapter.addItems(records);
		super.setTitle("招募所");
		setHeader(R.layout.user_info_head);
	}
}
