/*
 * Click handler that shows a new BattleLogDialog, built from the one BattleRecord it was
 * constructed with, each time the bound view is clicked.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.BattleRecord;
import com.branelia.kf7.ui.alert.BattleLogDialog;

final class BattleRecordClickListener implements View.OnClickListener {
	final BattleRecordAdapter outer;
	private BattleRecord item;

	public BattleRecordClickListener(BattleRecordAdapter outer, BattleRecord item) {
		this.outer = outer;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		new BattleLogDialog(this.item).show();
	}
}
