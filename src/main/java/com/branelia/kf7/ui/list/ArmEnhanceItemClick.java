/*
 * Handles the icon click in ArmEnhanceAdapter: it binds a new TroopDetailDialog to the record and
 * to the building the session reports as enhanced for that item id.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.ui.alert.TroopDetailDialog;

final class ArmEnhanceItemClick implements View.OnClickListener {
	final ArmEnhanceAdapter outer;
	final ItemRecord ir;

	ArmEnhanceItemClick(ArmEnhanceAdapter adapter, ItemRecord ir) {
		this.outer = adapter;
		this.ir = ir;
	}

	@Override
	public final void onClick(View view) {
		new TroopDetailDialog().bind(ir, GameSession.getEnhancedBuilding(ir.getItemId()));
	}
}
