package com.branelia.kf7.ui;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.ui.alert.BountyListPage;

/**
 * A notice about a player: the player sent private lines (MessageNotifyPanel.addNotify), or the
 * wanted status names him (MessageNotifyPanel.handle: "… 正在追杀你", as BountyListDialog says it).
 */
final class HeroNotifyItem extends NotifyItem {
	final Hero hero;
	private final boolean wanted;

	HeroNotifyItem(MessageNotifyPanel owner, Hero hero) {
		this(owner, hero, false);
	}

	HeroNotifyItem(MessageNotifyPanel owner, Hero hero, boolean wanted) {
		super(owner, R.drawable.notify_troop);
		this.hero = hero;
		this.wanted = wanted;
	}

	@Override
	String getText() {
		return wanted ? hero.getEscapedLabel() + " 正在追杀你" : hero.getEscapedLabel() + " 给你发来了私信";
	}

	/**
	 * A tap opens the private chat with the player, or for the wanted status the bounty list.
	 */
	@Override
	void onSelected() {
		if (wanted) {
			new BountyListPage().show();
		} else {
			GameContext.getInstance().openChat(hero);
		}
	}
}
