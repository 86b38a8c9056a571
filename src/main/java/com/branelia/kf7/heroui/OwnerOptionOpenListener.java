package com.branelia.kf7.heroui;

import android.view.View;

import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.proto.ItemList3;
import com.branelia.kf7.ui.alert.ArmDetailDialog;

/**
 * 在onClick时弹出ItemDialog，并传入option
 */
final class OwnerOptionOpenListener implements View.OnClickListener {

	final ArmItem owner;
	final ItemList3 handler;
	final CommanderInfo option;

	OwnerOptionOpenListener(ArmItem o, ItemList3 handler, CommanderInfo option) {
		this.owner = o;
		this.handler = handler;
		this.option = option;
	}

	@Override
	public final void onClick(View v) {
		// The troop info is read at click time. The troop dialog shows the troop and the city
		// bonuses only; the commander is kept but not shown.
		new ArmDetailDialog().open(owner.getRecord(), handler);
	}

}
