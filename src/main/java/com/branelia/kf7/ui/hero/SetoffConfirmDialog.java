/*
 * Sortie confirmation dialog. It picks a dispatch mode from the count and offers a direct sortie
 * and, when the battle allows it, an allied sortie priced at the reset cost. A cancel button
 * closes the dialog.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

final class SetoffConfirmDialog extends CustomDialog {
	final BattleSetupPage owner;

	public SetoffConfirmDialog(BattleSetupPage battlesetuppage, int count) {
		super("出征确认", 1);
		owner = battlesetuppage;
		ViewUtil.setText(dialogView, R.id.msg, "你确定要出征吗?");
		boolean positive;
		int mode;
		// Any positive count selects mode 2, and zero or a negative count selects mode 1. For
		// example, a count of 3 gives mode 2. Both sortie buttons share this mode.
		if (count > 0)
			positive = true;
		else
			positive = false;
		if (positive)
			mode = 2;
		else
			mode = 1;
		setButton(0, "直接出征", new DirectSetoffClickListener(this,
				battlesetuppage, mode));
		// Without allied dispatch for this position, button slot 1 stays unset and cancel still
		// uses slot 2.
		if (battlesetuppage.battle.canDispatchWith(battlesetuppage.position.number))
			setButton(1, (new StringBuilder()).append("带盟军出征#rmb#").append(
					battlesetuppage.battle.getResetCost(battlesetuppage.position.number)).toString(),
					new AllianceSetoffClickListener(this, battlesetuppage, mode));
		setButton(2, "取消", closeListener);
	}

	protected final View createView() {
		return engine.inflate(R.layout.setoff_confirm);
	}
}
