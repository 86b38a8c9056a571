package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.ui.alert.TroopDetailDialog;

/**
 * Opens the troop detail for the item record captured when the enemy row was built.
 */
final class HolyItemClickListener implements View.OnClickListener {
	
	final HolyDetailPage page;
	
	final ItemRecord item;

	HolyItemClickListener(HolyDetailPage page, ItemRecord item) {
		this.page = page;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// enemy troops have no bonus of the player's buildings
		new TroopDetailDialog().bind(item, null);
	}
}
