/*
 * Sends an add request for the given hero by id, after three local checks that each abort with a
 * GameException carrying cached text. On success it records the hero in GameSession, updates its
 * order, drops a pending item entry for it, and shows an alert that names the hero in colored
 * HTML. The optional callback runs after that.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.ArmyText;

public final class AddFriendCallbackInvoker extends Invoker {
	private Hero friend;
	private Callback callback;

	public AddFriendCallbackInvoker(Hero h,Callback callback) {
		this.friend = h;
		this.callback = callback;
	}

	@Override
	protected final void run() throws GameException {
		// All three checks come before addItemById, so any rejection sends no request.
		if(GameSession.ownedIds.contains(friend.getId())){
				throw new GameException(CacheMgr.textCache.getText((short)47));
		}
		if(friend.getId().intValue() == 10000){
			throw new GameException(CacheMgr.textCache.getText((short)1510));
		}
		// The player's country id is compared with the hero's tier value, and any mismatch rejects
		// the hero.
		if(GameSession.player.getCountryId() != friend.getTier().intValue()){
			throw new GameException(CacheMgr.textCache.getText((short)1093));
		}
		GameServerClient.getInstance().addItemById(this.friend.getId().intValue());
	}

	@Override
	protected final void onSuccess() {
		GameSession.addCompletedId(this.friend);
		GameSession.updateOrder(friend);
		if(GameSession.hasItemId(friend)){
			GameSession.removeItemId(this.friend);
		}
		// The label is wrapped in a font tag colored from the k7_color5 resource, and that string
		// fills the AddFriend_onOK template.
		GameContext.getInstance().alert("添加成功", ArmyText
				.format(context.getString(R.string.AddFriend_onOK),
					 new String[]{"<font color='" + GameContext.getInstance().getColorString(R.color.k7_color5) + "'>"
					 + this.friend.getLabel() + "</font>"}), true);
		// The callback is optional and runs only after the alert call has returned.
		if(callback!=null){
			callback.invoke();
		}
	}

	@Override
	protected final String getFailMessage() {
		return ArmyText.format(context.getString(R.string.AddFriend_failMsg),
													new String[]{friend.getLabel()});
	}

	@Override
	protected final String getLoadingMessage() {
		return ArmyText.format(context.getString(R.string.AddFriend_loadingMsg),
													new String[]{friend.getLabel()});
	}
}
