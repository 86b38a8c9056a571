package com.branelia.kf7.ui.listener;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.ui.hero.HeroDecomposePage;

public final class OpenPlayerListener implements View.OnClickListener {
	private Officer unit;
	private boolean autoClose;

	public OpenPlayerListener(Officer unit) {
		this.unit = unit;
		this.autoClose = true;
	}

	/**
	 * The byte's value is not read. This constructor always sets autoClose to false.
	 */
	public OpenPlayerListener(Officer unit, byte autoClose) {
		this.unit = unit;
		this.autoClose = false;
	}

	@Override
	public final void onClick(View view) {
		// Opens only when the officer has a general that the city store (GameSession.cityStore) still holds.
		// Otherwise the click does nothing.
		if (unit != null
				&& GameSession.cityStore.findById(unit.getId()) != null) {
			new HeroDecomposePage().setHero(unit, autoClose);
		}
	}
}
