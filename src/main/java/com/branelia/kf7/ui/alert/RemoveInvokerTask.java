/*
 * Removes a hero from the player's enemy list. run asks the server to delete the hero's id from
 * the blacklist. onSuccess drops the hero from the session, closes the detail dialog, refreshes
 * the page and alerts a message with the hero's name in colored markup. The loading and failure
 * messages insert the hero's label into string resources.
 */
package com.branelia.kf7.ui.alert;

import android.text.TextUtils;

import com.branelia.kf7.R;
import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.util.ArmyText;

final class RemoveInvokerTask extends Invoker {

	final PlayerDetailDialog parent;
	
	protected Hero hero;

	public RemoveInvokerTask(PlayerDetailDialog parent, Hero hero) {
		this.parent = parent;
		this.hero = hero;
	}

	@Override
	protected void run() throws GameException {
		GameServerClient.getInstance().deleteBlackList(hero.getId().intValue());
	}

	@Override
	protected void onSuccess() {
		// The session entry is removed only after the server confirms, so a failed call leaves the
		// list as it was.
		GameSession.removeItemId(hero);
		parent.dismiss();
		// the enemy list shows the session's ids anew
		context.refresh();
		GameActivity gameActivity = this.context;
		String name = hero.getLabel();
		// the name is inserted into HTML markup, so it is escaped
		final String playerName = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color5) + "'>"
				+ (name != null ? TextUtils.htmlEncode(name) : name) + "</font>";
		final String message = "你已将 " + playerName + " 移出仇人录";
		gameActivity.alert(message);
	}

	@Override
	protected String getFailMessage() {
		return ArmyText.format(
				this.context.getString(R.string.DeleteBlackListInvoker_failMsg),
				new String[] { hero.getLabel() });
	}

	@Override
	protected String getLoadingMessage() {
		return ArmyText.format(this.context
				.getString(R.string.DeleteBlackListInvoker_loadingMsg),
				new String[] { hero.getLabel() });
	}

}
