/*
 * Click listener that, on each click, opens a new TroopDetailDialog with the ArmItem's record read
 * at that moment, the handler and the CommanderInfo option, passing null as the fourth argument.
 */
package com.branelia.kf7.heroui;

import android.view.View;

import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.proto.ItemList3;
import com.branelia.kf7.ui.alert.TroopDetailDialog;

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
		new TroopDetailDialog().bind(owner.getRecord(), handler, option, null);
	}

}
