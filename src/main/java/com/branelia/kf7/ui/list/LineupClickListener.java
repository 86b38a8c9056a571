/*
 * Opens TroopPickDialog for an ArmItem's troop, passing the item list and the host's team and
 * slot.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.data.ArmInfo;
import com.branelia.kf7.ui.alert.TroopPickDialog;

final class LineupClickListener implements android.view.View.OnClickListener {
	private com.branelia.kf7.model.ArmItem item;
	private ArmInfo itemList;
	final LineupHost host;
	public LineupClickListener(LineupHost host, com.branelia.kf7.model.ArmItem item,
			ArmInfo itemList) {
		this.host = host;
		this.item = item;
		this.itemList = itemList;
	}

	public final void onClick(View v) {
		// A listener built with a null item does nothing on click.
		if (this.item == null)
			return;
		new TroopPickDialog().show(this.item.getTroop(), this.itemList, host.team,
				host.slot);
	}
}
