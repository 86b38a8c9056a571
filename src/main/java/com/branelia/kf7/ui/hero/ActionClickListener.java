/*
 * Click handler on the territory panel. If the hero's id is already in the session's owned-id set,
 * it shows a cached text alert; otherwise it starts an AddFriendCallbackInvoker for that hero.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.invoker.AddFriendCallbackInvoker;

final class ActionClickListener implements View.OnClickListener {
	final TerritoryPanel owner;

	ActionClickListener(final TerritoryPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		if (GameSession.ownedIds.contains(owner.hero.getId())) {
			owner.engine.alert(CacheMgr.textCache.getText((short) 47));
		} else {
			new AddFriendCallbackInvoker(owner.hero, null).start2();
		}
	}
}
