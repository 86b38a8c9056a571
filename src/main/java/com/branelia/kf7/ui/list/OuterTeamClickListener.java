/*
 * Opens hero details for the arena's first user, keyed by the record's attacker id, through
 * HeroDetailAction.start2.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.invoker.HeroDetailAction;
import com.branelia.kf7.model.ArenaRecord;

final class OuterTeamClickListener implements android.view.View.OnClickListener {
	final ArenaRecord player;
	final ArenaResultAdapter outer;

	OuterTeamClickListener(ArenaResultAdapter outer, ArenaRecord player) {
		this.outer = outer;
		this.player = player;
	}

	public final void onClick(View v) {
		new HeroDetailAction(outer.arenaInfo.getFirstUser(), player.getAttacker().getId()).start2();
	}
}
