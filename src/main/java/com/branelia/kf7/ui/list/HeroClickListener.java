/*
 * Row click handler for the hero list: it keeps the officer its row was bound to and asks the game
 * context to open that hero when clicked.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.app.GameContext;
import com.branelia.kf7.model.Officer;

final class HeroClickListener implements View.OnClickListener {
	private Officer hero;
	final HeroListAdapter2 adapter;

	public HeroClickListener(HeroListAdapter2 adapter, Officer officer) {
		this.adapter = adapter;
		this.hero = officer;
	}

	@Override
	public final void onClick(View v) {
		GameContext.get().openHero(hero);
	}
}
