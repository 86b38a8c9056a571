/*
 * Runs a UserInfoAction for the user of the ArenaRecord given at construction when the view is
 * tapped.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.action.UserInfoAction;
import com.branelia.kf7.model.ArenaRecord;

/**
 * Plays the round's battle back (UserInfoAction) when clicked.
 */
final class OuterInfoClickListener implements android.view.View.OnClickListener {
	final ArenaResultAdapter outer;
	final ArenaRecord player;
	
	OuterInfoClickListener(ArenaResultAdapter outer, ArenaRecord player){
		this.outer  =outer;
		this.player = player;
	}

	public final void onClick(View v) {
		new UserInfoAction(player.getUser()).execute();
	}
}
