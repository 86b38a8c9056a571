/*
 * Click handler that, when its row is tapped, creates a HeroInheritPage and passes it the hero
 * captured when the listener was built.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.Officer;
import com.branelia.kf7.ui.hero.HeroInheritPage;

final class HeroDetailClickListener implements View.OnClickListener {
	final InheritHeroAdapter adapter;
	final Officer hero;

	HeroDetailClickListener(InheritHeroAdapter inheritHeroAdapter, Officer hero) {
		this.adapter = inheritHeroAdapter;
		this.hero = hero;
	}

	@Override
	public final void onClick(View v) {
		new HeroInheritPage().setHero(hero);
	}
}
