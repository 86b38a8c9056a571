/*
 * Opens hero details for the arena's second user, keyed by the record's defender id, through
 * HeroDetailAction.start2.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.invoker.HeroDetailAction;
import com.branelia.kf7.model.ArenaRecord;

final class OuterTeamDetailClickListener implements android.view.View.OnClickListener {
	final ArenaResultAdapter outer;
	final ArenaRecord player;
	
	OuterTeamDetailClickListener(ArenaResultAdapter outer, ArenaRecord player){
		this.outer = outer;
		this.player = player;
	}

	public final void onClick(View v) {
		new HeroDetailAction(outer.arenaInfo.getSecondUser(), player.getDefender().getId()).start2();
	}
}
