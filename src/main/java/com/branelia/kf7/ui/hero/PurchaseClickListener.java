package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.model.FightRecord;
import com.branelia.kf7.model.ItemRecord;

import java.util.List;

/**
 * A tap on a troop of the combat screen: the troop tip names the unit kind and tells what it is.
 */
final class PurchaseClickListener implements View.OnClickListener {
	final RechargePanel panel;
	final ItemRecord unit;
	final FightRecord hero;
	final List specialSkillIds;

	PurchaseClickListener(RechargePanel panel, ItemRecord unit, FightRecord hero,
			List specialSkillIds) {
		this.panel = panel;
		this.unit = unit;
		this.hero = hero;
		this.specialSkillIds = specialSkillIds;
	}

	@Override
	public final void onClick(View v) {
		panel.troopTipWindow.show(v, unit.getNameText() + "\n" + unit.getExtraText());
	}
}
