/*
 * Deletes a hero's conversation: removes the item from the ClanAdapter, calls remove on its
 * userIds with the hero's id, deletes the stored chat from the file store, then redraws the list.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.View.OnClickListener;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Hero;

final class RemoveClickListener implements OnClickListener {
	final ClanAdapter adapter;
	private Hero item;

	public RemoveClickListener(ClanAdapter adapter, Hero item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		adapter.removeItem(item);
		adapter.userIds.remove(item.getId());
		GameSession.fileStore.deleteChat(item.getId());
		adapter.notifyDataSetChanged();
	}
}
