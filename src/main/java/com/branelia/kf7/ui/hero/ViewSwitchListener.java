/*
 * Toggles a SwitchableListPage between its base and alternate adapters. It flips altMode, reloads
 * the items for the new mode, swaps the adapter, relabels the toggle button and refreshes the
 * empty state.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class ViewSwitchListener implements View.OnClickListener {

	final SwitchableListPage owner;

	ViewSwitchListener(SwitchableListPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (!owner.altMode) {
			owner.altMode = true;
			owner.reloadItems();
			owner.adapter = owner.altAdapter;
			owner.toggleButton.setName("查看士兵");
		} else {
			owner.altMode = false;
			owner.reloadBaseItems();
			owner.adapter = owner.baseAdapter;
			owner.toggleButton.setName("查看将领");
		}
		owner.listView.setAdapter(owner.adapter);
		owner.updateEmptyState();
	}
}
