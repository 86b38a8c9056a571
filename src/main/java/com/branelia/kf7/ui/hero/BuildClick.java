/*
 * Click handler that opens the upgrade dialog for a territory's building. When no cached building
 * exists for the city's building type, it alerts that the city cannot build instead.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Building;
import com.branelia.kf7.ui.alert.ProduceDialog;

final class BuildClick implements View.OnClickListener {
	final TerritoryDialog owner;

	BuildClick(final TerritoryDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		Building building = CacheMgr
				.getBoCached(owner.territory.getCityInfo().getBuildingType());
		if (building == null) {
			GameContext.getInstance().alert(
					owner.territory.getCityInfo().getName() + "不能盖建筑");
		} else {
			// With a formation present, the dialog targets that formation's building one level up.
			// If there is no next level, it stays at the current level.
			if (owner.territory.getFormation() != null) {
				building = owner.territory.getFormation().getBuilding();
				if (building.getNextLevel() != null) {
					building = building.getNextLevel();
				}
			}
			new ProduceDialog().showUpgrade(building, owner.territory);
		}
	}
}
