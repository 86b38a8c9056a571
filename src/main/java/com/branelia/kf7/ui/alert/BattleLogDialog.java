package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.ListView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.BattleReport;

/**
 * 战斗日志
 *
 */
public final class BattleLogDialog extends CustomDialog {
	
	public BattleLogDialog(BattleReport br) {
		super("", 1);
		this.setupCloseButton();
		BattleLogAdapter adapter = new BattleLogAdapter(this);
		ListView listview = (ListView) this.contentView.findViewById(R.id.listView);
		adapter.addItems(br.getLogs());
		listview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected final View createView() {
		return this.engine.inflate(R.layout.alert_battle_log,
				this.dialogView);
	}
}
