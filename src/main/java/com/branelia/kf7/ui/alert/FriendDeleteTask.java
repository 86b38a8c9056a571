package com.branelia.kf7.ui.alert;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.net.GameServerClient;

/**
 * The delete of a player's card (PlayerActionDialog): takes the player off the list the card was
 * opened from, the enemy list, and closes the card.
 */
final class FriendDeleteTask extends Invoker {
	private final PlayerActionDialog dialog;
	private final Hero hero;

	FriendDeleteTask(PlayerActionDialog dialog, Hero hero) {
		this.dialog = dialog;
		this.hero = hero;
	}

	@Override
	protected void run() throws GameException {
		GameServerClient.getInstance().deleteBlackList(hero.getId().intValue());
	}

	@Override
	protected void onSuccess() {
		GameSession.removeItemId(hero);
		dialog.dismiss();
		context.alert("你已将 " + hero.getEscapedLabel() + " 移出仇人录");
	}

	@Override
	protected String getFailMessage() {
		return "删除失败";
	}

	@Override
	protected String getLoadingMessage() {
		return "删除中";
	}
}
