/*
 * Handles a tap on the player's own arena row: it opens the troop setup page or the troop review
 * screen.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.ui.hero.ArenaTroopSetPage;
import com.branelia.kf7.ui.hero.TroopReviewFragment;

final class ArenaUserConfigClickListener implements android.view.View.OnClickListener {
	final ArenaUserAdapter outer;
	ArenaUserConfigClickListener(ArenaUserAdapter outer){
		this.outer = outer;
	}
	
	@Override
	public void onClick(View v) {
		// The setup page is refreshed when hasUnlocksAndEffects() is false; otherwise the review
		// screen opens.
		if(!GameSession.territoryData.hasUnlocksAndEffects())
			new ArenaTroopSetPage().refreshData();
		else
			new TroopReviewFragment().open();
	}
}
