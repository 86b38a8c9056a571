/*
 * On tap, runs the holder's callback if one is set, then opens user info for the hero; callback is
 * read at tap time.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.Hero;
import com.branelia.kf7.core.GameContext;

final class ShowPlayerClickListener implements View.OnClickListener {
	final PlayerItemHolder holder;
	final Hero hero;

	ShowPlayerClickListener(PlayerItemHolder holder, Hero hero) {
		this.holder = holder;
		this.hero = hero;
	}

	@Override
	public final void onClick(View v) {
		if (holder.callback != null) {
			holder.callback.invoke();
		}
		GameContext.getInstance().showUserInfo(hero);
	}
}
