/*
 * Shows a city's troops in a framed list page that can switch between a soldier list and a hero
 * list. setArmyData either opens the page at once or first fetches the missing armies and heroes
 * through LoadArmyDataTask, which reopens the page when it finishes. The page starts on the
 * soldier adapter. ArmyToggleListener swaps the shared adapter, header text and button label,
 * using the package-visible fields kept here.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.heroui.WoodButton;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.CityUnit;
import com.branelia.kf7.ui.list.HeroListAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.SoldierListAdapter;

import java.util.List;

public final class ArmyListPage extends FrameListPage {

	CityUnit armyData;
	SoldierListAdapter soldierAdapter = new SoldierListAdapter();
	HeroListAdapter heroAdapter = new HeroListAdapter();
	WoodButton header;
	SunkenButton toggleButton;

	/**
	 * Adds up the count of each ArmItem. Missing page data or a null armies list yields 0, and
	 * counts 5 and 7 give 12.
	 */
	final int getTotalArmy() {
		int total = 0;
		if (armyData != null && armyData.getArmies() != null) {
			for (ArmItem army : (List<ArmItem>) armyData.getArmies()) {
				total += army.getCount();
			}
		}
		return total;
	}

	public final void setArmyData(CityUnit armyData) {
		this.armyData = armyData;
		// Both lists must be present before opening, because createAdapter and the hero adapter
		// read them.
		if (armyData.getArmies() == null || armyData.getHeroes() == null)
			new LoadArmyDataTask(this).start2();
		else
			open();
	}
	
	@Override
	protected final View createLeftButton() {
		toggleButton = new SunkenButton("查看将领", new ArmyToggleListener(this));
		return toggleButton.getView();
	}

	@Override
	public final void show() {
		updateEmptyState();
		super.show();
	}

	@Override
	protected final void initView() {
		heroAdapter.setArmyData(armyData);
		super.initFrame("检阅军队");
	}

	@Override
	protected final View createRightButton() {
		header = new WoodButton("#arm#" + getTotalArmy());
		return header.getButton();
	}

	@Override
	protected final String getEmptyDesc() {
		return adapter instanceof SoldierListAdapter ? "没有士兵" : "没有将领";
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		soldierAdapter.addItems(armyData.getArmies());
		return soldierAdapter;
	}
}
