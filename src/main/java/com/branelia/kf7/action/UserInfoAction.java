package com.branelia.kf7.action;

import com.branelia.kf7.model.ArenaBattle;
import com.branelia.kf7.ui.BattleScreen;

/**
 * Plays an arena battle back (the 回放 of a round of its result) on the battle screen.
 */
public final class UserInfoAction {
	private final ArenaBattle battle;

	public UserInfoAction(ArenaBattle battle) {
		this.battle = battle;
	}

	public void execute() {
		new BattleScreen().play(battle);
	}
}
