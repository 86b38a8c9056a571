package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.Officer;

final class HeroClickListener2 implements View.OnClickListener {
	final HeroListAdapter3 adapter;
	private Officer hero;

	public HeroClickListener2(HeroListAdapter3 adapter, Officer hero) {
		this.adapter = adapter;
		this.hero = hero;
	}

	@Override
	public final void onClick(View v) {
		// Hands off to the adapter, which copies the officer, saves its id and goes back.
		adapter.selectHero(hero);
	}
}
