/*
 * Checks the typed nickname before sending it. Blank input or the hint text is rejected, and so is
 * a trimmed length over six characters. A player short of the configured price is sent to the gold
 * shortage dialog.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;

final class NicknameConfirmListener implements View.OnClickListener {

	final NicknameDialog dialog;

	NicknameConfirmListener(NicknameDialog nicknameDialog) {
		this.dialog = nicknameDialog;
	}

	@Override
	public void onClick(View v) {

		String name = dialog.nameField.getText().toString();
		// empty input or the hint text counts as no nickname
		boolean invalid = name == null || name.trim().length() == 0
				|| "昵称最多六个字".equals(this.dialog.nameField.getText().toString()
						.trim());

		if (invalid) {
			this.dialog.engine.alert("新昵称不能为空");
		} else if (this.dialog.nameField.getText().toString().trim().length() > 6) {
		    this.dialog.engine.alert("昵称最多六个字");
		} else {
			// The price is read from the level cache. The trimmed input is what the task sends,
			// for example 'Ann' from '  Ann  '.
			int price = CacheMgr.levelCache.getValue(
					1404, 1);
			if (GameSession.player.getCurrency() < price) {
				this.dialog.dismiss();
				new GoldShortageDialog(price).show();
			} else
				new NicknameChangeTask(this.dialog, this.dialog.nameField
						.getText().toString().trim()).start2();
		}
	}
}
