/*
 * Opens a PlayerDetailDialog for the hero captured when the row was bound; BlackListAdapter
 * attaches it to the row's delete button.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.Hero;
import com.branelia.kf7.ui.alert.PlayerDetailDialog;

final class BlackListDeleteClickListener implements View.OnClickListener {
	final BlackListAdapter adapter;
	private Hero info;

	public BlackListDeleteClickListener(BlackListAdapter adapter,
			Hero info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		new PlayerDetailDialog(info).show();
	}
}
