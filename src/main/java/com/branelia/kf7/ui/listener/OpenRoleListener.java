/*
 * On click, shows user info for the captured Hero only when it is non-null and isLevelUsable is
 * true; otherwise the click is ignored.
 */
package com.branelia.kf7.ui.listener;

import android.view.View;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Hero;

public final class OpenRoleListener implements View.OnClickListener {

	private Hero role;

	public OpenRoleListener(Hero role) {
		this.role = role;
	}

	@Override
	public final void onClick(View view) {
		if (role != null && role.isLevelUsable())
			GameContext.getInstance().showUserInfo(role);
	}

}
