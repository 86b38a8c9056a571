/*
 * Opens ChallengePage for the tapped arena entry, passing the adapter's users and teams lists.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.ArenaUserInfo;
import com.branelia.kf7.ui.page.ChallengePage;

final class ArenaUserChallengeClickListener implements
		android.view.View.OnClickListener {
	final ArenaUserAdapter outer;
	final ArenaUserInfo user;

	ArenaUserChallengeClickListener(ArenaUserAdapter outer, ArenaUserInfo user) {
		this.outer = outer;
		this.user = user;
	}

	public final void onClick(View v) {
		// Without territory data the player gets an alert to set up a team first and no page
		// opens.
		if (!GameSession.hasTerritoryData()) {
			GameContext.getInstance().alert("请先配置你的队伍！");
			return;
		}
		new ChallengePage().show(user, outer.users, outer.teams);
	}
}
