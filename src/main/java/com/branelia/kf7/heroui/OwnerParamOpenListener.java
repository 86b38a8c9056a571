/*
 * Click listener that opens a new TroopDetailDialog on each click with the ArmItem's current
 * record, the handler and the Officer given when the listener was made.
 */
package com.branelia.kf7.heroui;

import android.view.View;

import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.proto.ItemList3;
import com.branelia.kf7.ui.alert.TroopDetailDialog;

final class OwnerParamOpenListener implements View.OnClickListener {

	final ArmItem owner;
	final ItemList3 handler;
	final Officer param;

	OwnerParamOpenListener(ArmItem o, ItemList3 handler, Officer param) {
		this.owner = o;
		this.handler = handler;
		this.param = param;
	}

	@Override
	public final void onClick(View v) {
		new TroopDetailDialog().bind(owner.getRecord(), handler, param);
	}

}
