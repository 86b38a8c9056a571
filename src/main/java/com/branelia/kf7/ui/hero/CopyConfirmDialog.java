/*
 * Confirmation dialog for opening a copy, built on the setoff_confirm layout. Its confirm button
 * hands the energy settings to CopyConfirmClickListener, and its cancel button closes the dialog.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

final class CopyConfirmDialog extends CustomDialog {
	final BattleSetupPage owner;

	public CopyConfirmDialog(BattleSetupPage battlesetuppage, String message,
			String confirmText, boolean checkEnergy, int energy) {
		super("开启副本", 1);
		owner = battlesetuppage;
		boolean empty;
		// A null, empty or whitespace-only message hides the message view instead of showing blank
		// text.
		if (message == null || message.trim().length() == 0)
			empty = true;
		else
			empty = false;
		if (empty)
			ViewUtil.hideChild(dialogView, R.id.msg);
		else
			ViewUtil.setText(dialogView, R.id.msg, message);
		ViewUtil.setText(dialogView, R.id.confirm, confirmText);
		setButton(0, "确定", new CopyConfirmClickListener(this, battlesetuppage,
				checkEnergy, energy));
		setButton(1, "取消", closeListener);
	}

	protected final View createView() {
		return engine.inflate(R.layout.setoff_confirm);
	}
}
