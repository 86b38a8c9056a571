/*
 * Redraws the search list when the add-friend request calls back, reaching the adapter through the
 * listener that created this callback.
 */
package com.branelia.kf7.ui.list;

import com.branelia.kf7.task.Callback;

final class AddFriendRefreshCallback implements Callback {
	final AddFriendClickListener listener;

	AddFriendRefreshCallback(AddFriendClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void invoke() {
		this.listener.adapter.notifyDataSetChanged();
	}
}
