/*
 * On tap, opens a StoreBookDialog for the item definition captured at construction, which
 * StoreBookAdapter attaches to a row's icon.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.ui.alert.StoreBookDialog;

final class StoreBookDetailClickListener implements View.OnClickListener {
	final StoreBookAdapter adapter;
	private ItemAction skill;

	public StoreBookDetailClickListener(
			StoreBookAdapter storeBookListAdapterNew2, ItemAction skill) {
		this.adapter = storeBookListAdapterNew2;
		this.skill = skill;
	}

	@Override
	public final void onClick(View v) {
		new StoreBookDialog(skill).show();
	}
}
