/*
 * Runnable that prepends a batch of items to the panel's adapter and then notifies it, so the list
 * redraws with them.
 */
package com.branelia.kf7.ui.hero;

import java.util.List;

final class AdapterRefreshTask implements Runnable {
	final InfoListPanel panel;
	final List items;

	AdapterRefreshTask(final InfoListPanel panel, final List items) {
		this.panel = panel;
		this.items = items;
	}

	@Override
	public final void run() {
		panel.adapter.prependItems(items);
		panel.adapter.notifyDataSetChanged();
	}
}
