/*
 * Reacts to a tap on a battle log row. Type 1 opens a dialog with the entry's report, and any
 * other type copies the row's displayed description to the clipboard.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.model.BattleLogEntry;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.alert.BattleLogDialog;

final class BattleLogClickListener implements View.OnClickListener {
	final BattleLogAdapter adapter;
	private int type;
	private BattleLogEntry log;

	public BattleLogClickListener(BattleLogAdapter adapter, int type,
			BattleLogEntry log) {
		this.adapter = adapter;
		this.type = type;
		this.log = log;
	}

	@Override
	public final void onClick(View v) {
		if (type == 1) {
			new BattleLogDialog(log.getReport()).show();
		} else {
			// Reads the text as currently shown in the tapped row's logDesc view, so the copy
			// holds whatever the loader has filled in by then.
			TextView tv = (TextView)v.findViewById(R.id.logDesc);
			String txt = tv.getText().toString();
			
			GameContext.getInstance().copyToClipboard(txt);
		}
	}

}
