/*
 * Handles the identify button on HeroDecomposePage by starting a ConfirmInvoker for the hero's id,
 * with a DecomposeCallback that refreshes the equipment rows afterward.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.invoker.ConfirmInvoker;

final class DecomposeClickListener implements View.OnClickListener {
	final HeroDecomposePage page;
	 DecomposeClickListener(HeroDecomposePage page) {
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		ConfirmInvoker invoker = new ConfirmInvoker(page.hero.getId(), new DecomposeCallback(this));
		invoker.start2();
	}
}
