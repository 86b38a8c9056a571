package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.ui.list.HeroListAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.SoldierListAdapter;

/**
 * The player's own army, from the city's army button: the soldiers in the city, or with the
 * button at the top left (ViewSwitchListener) the heroes.
 */
public final class SwitchableListPage extends FrameListPage {
	boolean altMode;
	final ItemListAdapter baseAdapter = new SoldierListAdapter();
	final ItemListAdapter altAdapter = new HeroListAdapter();
	SunkenButton toggleButton;

	@Override
	protected void initView() {
		super.initFrame("检阅军队");
	}

	@Override
	protected View createLeftButton() {
		toggleButton = new SunkenButton("查看将领", new ViewSwitchListener(this));
		return toggleButton.getView();
	}

	@Override
	protected ItemListAdapter createAdapter() {
		reloadBaseItems();
		return baseAdapter;
	}

	/**
	 * The soldiers again, from the city's stock.
	 */
	void reloadBaseItems() {
		baseAdapter.clearItems();
		if (GameSession.territoryData != null && GameSession.territoryData.getStock() != null) {
			baseAdapter.addItems(GameSession.territoryData.getStock());
		}
		baseAdapter.notifyDataSetChanged();
	}

	/**
	 * The heroes again, from the session.
	 */
	void reloadItems() {
		altAdapter.clearItems();
		if (GameSession.cityStore.getAll() != null) {
			altAdapter.addItems(GameSession.cityStore.getAll());
		}
		altAdapter.notifyDataSetChanged();
	}

	@Override
	protected String getEmptyDesc() {
		return altMode ? "没有将领" : "没有士兵";
	}
}
