package com.branelia.kf7.action;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Hero;

/**
 * Shows a player's info (from a round of an arena battle's result).
 */
public final class UserInfoAction {
	private final Hero user;

	public UserInfoAction(Hero user) {
		this.user = user;
	}

	public void execute() {
		GameContext.getInstance().showUserInfo(user);
	}
}
