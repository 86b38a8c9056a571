/*
 * Plays the chat sound when run, and may raise a notice as well. It is built either from a list,
 * whose last element is taken as a Hero, or from one UpgradeOption. For a hero, a notify is added
 * unless a TerritoryPanel for that same hero is open. For an expensive option, the option is
 * queued on the message bar unless a ChatPage on tab 2 is open.
 */
package com.branelia.kf7.task;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.UpgradeOption;
import com.branelia.kf7.sound.SoundPlayer;
import com.branelia.kf7.ui.hero.BasePanel;
import com.branelia.kf7.ui.hero.ChatPage;
import com.branelia.kf7.ui.hero.TerritoryPanel;

import java.util.List;

public final class ChatNotifyTask implements Runnable {

	private List messages;
	private UpgradeOption chatInfo;

	public ChatNotifyTask(UpgradeOption chatInfo) {
		this.chatInfo = chatInfo;
	}

	public ChatNotifyTask(List messages) {
		this.messages = messages;
	}

	@Override
	public void run() {
		// The list path takes precedence. An empty list falls through to chatInfo, which the list
		// constructor leaves null, so nothing happens.
		if (messages != null && !messages.isEmpty()) {
			Hero hero = (Hero) messages.get(messages.size() - 1);
			SoundPlayer.play(R.raw.sfx_chat);

			if (hero != null) {
				BasePanel p = GameContext.getInstance().getCurrentPanel();
				if (p == null || !(p instanceof TerritoryPanel)
						|| ((TerritoryPanel) p).getHero().getId().intValue() != hero.getId().intValue()) {
					GameContext.getInstance().getMessageNotifyPanel().addNotify(hero);
				}
			}
		} else {
			if (chatInfo != null) {
				SoundPlayer.play(R.raw.sfx_chat);
				// An option that is not expensive still plays the sound but is not queued.
				if (chatInfo.isExpensive()) {
					BasePanel p = GameContext.getInstance().getCurrentPanel();
					if (p == null
							|| !(p instanceof ChatPage)
							|| ((ChatPage) p).getTab() != 2) {
						GameContext.getInstance().getMessageBar().queueMessage(chatInfo);
					}
				}
			}
		}
	}
}
