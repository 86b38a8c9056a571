/*
 * Sends an add request for the given hero by id, with no local checks. On success it marks the
 * hero as completed in GameSession, removes a pending item entry if one exists, and shows a toast.
 * Unlike the callback variant, its messages use getName rather than getLabel, and no order update
 * or callback follows.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.util.ArmyText;

public final class AddFriendInvoker extends Invoker {
	/**
	 * Package-private and not final, so code in the same package can replace the hero after
	 * construction.
	 */
	Hero friend;
	public AddFriendInvoker(Hero hero) {
		this.friend = hero;
	}

	@Override
	protected final void run() throws GameException {
		GameServerClient.getInstance().addItemById(this.friend.getId().intValue());
	}

	@Override
	protected final void onSuccess() {
		GameSession.addCompletedId(friend);
		if(GameSession.hasItemId(friend)){
			GameSession.removeItemId(friend);
		}
		GameContext.getInstance().showToast(ArmyText
														.format(context.getString(R.string.AddFriend_onOK),
															 new String[]{friend.getName()}));
	}

	@Override
	protected final String getFailMessage() {
		return ArmyText.format(context.getString(R.string.AddFriend_failMsg),
													new String[]{friend.getName()});
	}

	@Override
	protected final String getLoadingMessage() {
		return ArmyText.format(context.getString(R.string.AddFriend_loadingMsg),
													new String[]{friend.getName()});
	}
}
