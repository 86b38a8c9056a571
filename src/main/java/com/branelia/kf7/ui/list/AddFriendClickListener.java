/*
 * Handles a tap on a search row's add-friend button by starting an AddFriendCallbackInvoker for
 * that row's hero, with a callback that redraws the adapter's list afterwards.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.invoker.AddFriendCallbackInvoker;
import com.branelia.kf7.model.Hero;

final class AddFriendClickListener implements View.OnClickListener {
	final SearchListAdapter adapter;
	final Hero hero;

	AddFriendClickListener(SearchListAdapter adapter, Hero hero) {
		this.adapter = adapter;
		this.hero = hero;
	}

	@Override
	public final void onClick(View v) {
		AddFriendCallbackInvoker ai = new AddFriendCallbackInvoker(hero,
				new AddFriendRefreshCallback(this));
		ai.start2();
		
	}
}
