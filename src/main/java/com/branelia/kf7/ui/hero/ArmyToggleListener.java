/*
 * Switches ArmyListPage between its soldier and hero lists based on which adapter is current. It
 * refills the chosen adapter from the page data and updates the header and button text to match.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.ui.list.SoldierListAdapter;

final class ArmyToggleListener implements View.OnClickListener {

	final ArmyListPage page;

	 ArmyToggleListener(ArmyListPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		if (page.adapter instanceof SoldierListAdapter) {
			page.heroAdapter.clearItems();
			page.heroAdapter.addItems(page.armyData.getHeroes());
			page.adapter = page.heroAdapter;
			// For example, 3 heroes with a limit of 5 show 3/5, and a null hero list counts as 0.
			page.header.setName("#hero_limit#"
					+ ((page.armyData != null && page.armyData.getHeroes()!=null)?
							page.armyData.getHeroes().size():0) + "/"
							+ page.armyData.getHeroLimit());
			page.toggleButton.setName("查看士兵");
		} else {
			page.soldierAdapter.clearItems();
			page.soldierAdapter.addItems(page.armyData.getArmies());
			page.adapter = page.soldierAdapter;
			page.header.setName("#arm#" + page.getTotalArmy());
			page.toggleButton.setName("查看将领");
		}
		// Rebinding the adapter and then notifying it shows the new rows and the correct empty
		// state.
		page.listView.setAdapter(page.adapter);
		page.adapter.notifyDataSetChanged();
		page.updateEmptyState();
	}
}
