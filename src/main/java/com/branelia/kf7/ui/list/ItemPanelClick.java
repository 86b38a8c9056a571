/*
 * Handles the icon click in ItemPanel: it opens a new TroopDetailDialog bound to the record and to
 * the session's enhanced building for its item id, the same action ArmEnhanceItemClick takes.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.ui.alert.TroopDetailDialog;

final class ItemPanelClick implements View.OnClickListener {
	final ItemPanel outer;
	final ItemRecord ir;
	ItemPanelClick(ItemPanel panel, ItemRecord ir) {
		this.outer = panel;
		this.ir = ir;
	}

	@Override
	public final void onClick(View view) {
		new TroopDetailDialog().bind(ir, GameSession.getEnhancedBuilding(ir.getItemId()));
	}

}
