package com.branelia.kf7.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.ui.hero.BattleLogMenuPage;

/**
 * The war of a siege has begun (WarInfoPage): it is told with the map position it is fought at,
 * and "查看战报" opens the battle logs.
 */
public final class BattleInfoDialog extends CustomDialog {

	public BattleInfoDialog(long siegeId, long position) {
		super("战斗信息", 0);
		((TextView) findViewInContent(R.id.desc)).setText("(" + (int) (position >> 32) + "," + (int) position
				+ ")的战争已经开启");
		setButton(0, "查看战报", new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				new BattleLogMenuPage().open();
			}
		});
		setButton(1, "关闭", closeListener);
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_common_custom, dialogView);
	}
}
