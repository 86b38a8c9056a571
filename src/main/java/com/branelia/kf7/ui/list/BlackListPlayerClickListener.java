/*
 * When the row itself is tapped, opens a PlayerActionDialog for the full blacklist entry captured
 * at bind time.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.BlackListEntry;
import com.branelia.kf7.ui.alert.PlayerActionDialog;

final class BlackListPlayerClickListener implements View.OnClickListener {
	final BlackListAdapter adapter;
	private BlackListEntry player;

	public BlackListPlayerClickListener(BlackListAdapter adapter,
			BlackListEntry player) {
		this.adapter = adapter;
		this.player = player;
	}

	@Override
	public final void onClick(View v) {
		new PlayerActionDialog(player).show();
	}
}
