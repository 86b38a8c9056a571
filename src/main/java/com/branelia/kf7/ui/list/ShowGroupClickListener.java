/*
 * Runs the holder's optional callback and then opens a FiefListPage for the entry's hero, but only
 * when the tapped view is a ViewGroup.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.model.BlackListEntry;
import com.branelia.kf7.ui.alert.FiefListPage;

final class ShowGroupClickListener implements View.OnClickListener {
	final PlayerItemHolder holder;
	private BlackListEntry entry;
	public ShowGroupClickListener(PlayerItemHolder holder, BlackListEntry entry) {
		this.holder = holder;
    	this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		// 仅有图标的click生效
		if (v instanceof ViewGroup) {
			// callback is read at tap time and skipped when null.
			if (holder.callback != null) {
				holder.callback.invoke();
			}
			new FiefListPage(3, entry.getHero()).show();
		}
	}
}
