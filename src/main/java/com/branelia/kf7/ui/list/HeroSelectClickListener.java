package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.Officer;

final class HeroSelectClickListener implements View.OnClickListener {
	final HeroSelectAdapter adapter;
	private Officer hero;

	public HeroSelectClickListener(HeroSelectAdapter adapter, Officer hero) {
		this.adapter = adapter;
		this.hero = hero;
	}

	@Override
	public final void onClick(View v) {
		// Hands off to the adapter, which copies the officer, saves its id and goes back.
		adapter.selectHero(hero);
	}
}
