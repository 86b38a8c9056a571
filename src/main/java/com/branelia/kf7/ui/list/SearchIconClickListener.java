/*
 * Opens user info for a search row's hero when its icon is tapped; the adapter reference is kept
 * but onClick does not use it.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Hero;

final class SearchIconClickListener implements View.OnClickListener {
	final SearchListAdapter adapter;
	final Hero hero;

	SearchIconClickListener(SearchListAdapter adapter, Hero hero) {
		this.adapter = adapter;
		this.hero = hero;
	}

	@Override
	public final void onClick(View v) {
			GameContext.getInstance().showUserInfo(hero);
	}
}
