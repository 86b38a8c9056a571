package com.branelia.kf7.ui;

import com.branelia.kf7.R;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.ui.alert.BountyListPage;

/**
 * A notice about a player (MessageNotifyPanel.addNotify), shown by the player's name.
 */
final class HeroNotifyItem extends NotifyItem {
	final Hero hero;

	HeroNotifyItem(MessageNotifyPanel owner, Hero hero) {
		super(owner, R.drawable.notify_troop);
		this.hero = hero;
	}

	@Override
	String getText() {
		return hero.getEscapedLabel();
	}

	/**
	 * The notice tells of the wanted status: a tap opens the bounty list.
	 */
	@Override
	void onSelected() {
		new BountyListPage().show();
	}
}
