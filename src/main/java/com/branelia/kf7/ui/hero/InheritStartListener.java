/*
 * Gathers the current inheritance choices and hands them to InheritDialog, which receives a
 * callback that resets the page afterwards.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.ui.alert.InheritDialog;

import java.util.ArrayList;
import java.util.List;

final class InheritStartListener implements View.OnClickListener {
	final HeroInheritPage page;

	InheritStartListener(final HeroInheritPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		// Item ids are added in slot order 1, 2, 3, and empty slots are skipped. With only slots 1
		// and 3 filled, the list holds two ids.
		List items = new ArrayList();
		if (page.materialSlot1.hasItem()) {
			items.add(page.materialSlot1.getItem().getId());
		}
		if (page.materialSlot2.hasItem()) {
			items.add(page.materialSlot2.getItem().getId());
		}
		if (page.materialSlot3.hasItem()) {
			items.add(page.materialSlot3.getItem().getId());
		}

		// Dereferences selectedMaterial directly, which relies on the start button being enabled
		// only after MaterialRefreshCallback has run.
		InheritDialog dialog = new InheritDialog(this.page.heroToInherit,
				this.page.selectedMaterial.getId(), items, new InheritDoneCallback(
						this));
		dialog.show();
	}
}
