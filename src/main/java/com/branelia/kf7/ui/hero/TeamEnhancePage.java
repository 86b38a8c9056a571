/*
 * Lists the arms that have enhancement data in an ArmEnhanceAdapter and shows the player's asset
 * header. initView builds the list once through loadHeroes from the ids in
 * CacheMgr.armEnhanceCache. show afterwards refreshes only the asset header, not the list.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.data.ArmPropStore;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Size;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.ui.list.ArmEnhanceAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TeamEnhancePage extends FrameListPage {
	@Override
	protected ItemListAdapter createAdapter() {
		// Returns the adapter built in initView.
		return adapter;
	}

	/**
	 * Looks up each id in CacheMgr.fieldCache, keeping the order of getArmIds. An id whose lookup
	 * throws GameException is left out, so the result can be shorter than the id list.
	 */
	private static List loadHeroes() {
		ArmPropStore cache = GameSession.armPropStore;		
		List heroIds = CacheMgr.armEnhanceCache.getArmIds();		
		List heros = new ArrayList();
		Integer id;
		ItemRecord hero;
		for (Iterator iter = heroIds.iterator(); iter.hasNext();) {
			id = (Integer) iter.next();
			try {
				hero = (ItemRecord) CacheMgr.fieldCache.get(id);
				heros.add(hero);
			} catch (GameException e) {				
			}
		}
		return heros;
	}

	@Override
	protected int getRefreshDelay() {
		return 10000;
	}
	
	@Override
	public void show() {
		super.show();
		// The header entries pair a fixed code in width with the current amount in height, in the
		// same order as ArmEnhancePage.
		List assets = new ArrayList();
		Size asset = new Size();
		asset.setWidth(1);
		asset.setHeight(GameSession.player.getMoney());
		assets.add(asset);
		asset = new Size();
		asset.setWidth(9);
		asset.setHeight(GameSession.player.getFood());
		assets.add(asset);
		asset = new Size();
		asset.setWidth(5);
		asset.setHeight(GameSession.cityInfo.getOutputNow());
		assets.add(asset);
		asset = new Size();
		asset.setWidth(4);
		asset.setHeight(GameSession.player.getStoreCount());
		assets.add(asset);
		ViewUtil.setAssets(rootView, assets, true, GameSession.player);
	}

	@Override
	protected void initView() {
		adapter = new ArmEnhanceAdapter();
		List heros = loadHeroes();
		adapter.addItems(heros);
		super.initFrame("部队强化");		
		setUpInfo(R.layout.user_info_head);
	}
}
