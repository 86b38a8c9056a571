/*
 * Callback that reaches through its refresher to the page that refresher holds and asks that page
 * to refresh.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.Callback;

final class TerritoryRefreshListener implements Callback {
	
	final TerritoryRefresher owner;
	
	TerritoryRefreshListener(TerritoryRefresher owner) {
		this.owner = owner;
	}
	
	@Override
	public final void invoke() {
		owner.page.refresh();
	}
}
