/*
 * Checks the typed player id. An accepted id starts PlayerLoadTask and closes the search dialog's
 * dialog field.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Hero;

import java.util.regex.Pattern;

final class UserIdSearchClickListener implements View.OnClickListener {
	UserIdSearchClickListener(UserIdSearchDialog dlg) {
		this.owner = dlg;
	}

	final public void onClick(View v) {
		String id = owner.idInput.getText().toString().trim();
		boolean invalid = (id == null || id.trim().length() == 0);
		invalid = invalid
				|| !Pattern.compile("[0-9]{6,9}").matcher(id).matches();
		if (invalid)
			GameContext.getInstance().alert("请输入有效的玩家ID!");
		else {
			int playerId = Integer.valueOf(id);
			// Ids that Hero.isSpecialId flags get the same alert as malformed input, and nothing
			// is loaded.
			if (Hero.isSpecialId(playerId)) {
				owner.engine.alert("请输入有效的玩家ID!");
				return;
			}
			PlayerLoadTask loadTask = new PlayerLoadTask(
					owner, playerId);
			loadTask.start2();
			owner.dialog.dismiss();
		}
	}

	final UserIdSearchDialog owner;
}
