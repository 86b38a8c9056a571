/*
 * MessageResendTask subclass for the territory panel that also refreshes the panel's list on
 * success.
 */
package com.branelia.kf7.ui.hero;

import android.widget.ListView;

import com.branelia.kf7.invoker.MessageResendTask;
import com.branelia.kf7.model.BuildingEvent;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.ui.list.ItemListAdapter;

final class RefreshingLoader extends MessageResendTask {
	final TerritoryPanel owner;

	public RefreshingLoader(final TerritoryPanel owner, final BuildingEvent fe,
			Hero hero, ItemListAdapter adapter, ListView view) {
		super(fe, hero, adapter, view);
		this.owner = owner;
	}

	@Override
	protected final void onSuccess() {
		// Calling super first keeps the inherited success handling ahead of the panel refresh.
		super.onSuccess();
		owner.refreshList();
	}
}
