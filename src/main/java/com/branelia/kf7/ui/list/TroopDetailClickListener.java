/*
 * Handles a tap on a troop row's selected count by opening a NumberInputDialog for the tracker
 * tagged on the row's seek bar, reporting to the adapter's changeListener.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.ProgressTracker;
import com.branelia.kf7.ui.alert.NumberInputDialog;

final class TroopDetailClickListener implements View.OnClickListener {
	final TroopHolder holder;

	TroopDetailClickListener(TroopHolder troopHolder) {
		this.holder = troopHolder;
	}

	@Override
	public final void onClick(View v) {
		new NumberInputDialog(
				(ProgressTracker) this.holder.moveSeekBar.getTag(),
				this.holder.adapter.changeListener).show();
	}
}
