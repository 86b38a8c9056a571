/*
 * On click, starts a ConfirmInvoker for the hero's id whose completion callback,
 * InheritDataCallback, refreshes the owning InheritHeroAdapter through this listener's adapter
 * field.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.invoker.ConfirmInvoker;
import com.branelia.kf7.model.Officer;

final class InheritClickListener implements View.OnClickListener {
	final InheritHeroAdapter adapter;
	final Officer hero;

	InheritClickListener(InheritHeroAdapter inheritHeroAdapter, Officer hero) {
		this.adapter = inheritHeroAdapter;
		this.hero = hero;
	}

	@Override
	public final void onClick(View v) {
		new ConfirmInvoker(hero.getId(), new InheritDataCallback(this)).start2();
	}
}
