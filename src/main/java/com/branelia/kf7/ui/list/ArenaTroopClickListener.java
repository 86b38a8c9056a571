/*
 * Opens the clicked troop's user info through GameContext when the row's icon is tapped; the Hero
 * is fixed when the listener is built.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Hero;

final class ArenaTroopClickListener implements android.view.View.OnClickListener {
	final ArenaUserAdapter outer;
	final Hero troop;

	ArenaTroopClickListener(ArenaUserAdapter outer, Hero troop) {
		this.outer = outer;
		this.troop = troop;
	}

	public final void onClick(View v) {
		GameContext.getInstance().showUserInfo(troop);
	}
}
