/*
 * Handles taps on one of the three inheritance item slots. The slot, its views and the refresh
 * callback are bound at construction by HeroInheritPage.refreshView.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ExchangeOption;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.ViewUtil;

final class ItemSlotListener implements View.OnClickListener {
	ExchangeOption slot;
	View itemView;
	View descView;
	Callback doneCallback;
	HeroInheritPage page;

	public ItemSlotListener(HeroInheritPage page,
			ExchangeOption slot, View itemView, View descView,
			final Callback doneCallback) {
		this.page = page;
		this.slot = slot;
		this.itemView = itemView;
		this.descView = descView;
		this.doneCallback = doneCallback;
	}

	@Override
	public final void onClick(View v) {
		// Items are refused until a material hero is chosen, because the success rate and bonus
		// checks depend on it.
		if (page.selectedMaterial == null) {
			GameContext.getInstance().alert("请先选择材料将领！");
		} else if (slot.hasItem()) {
			// Tapping a filled slot empties it, restores the name placeholder, hides its
			// description, and recomputes the success rate.
			slot.reset();
			ViewUtil.showChild(itemView, R.id.itemName);
			ViewUtil.hideChild(itemView, R.id.itemImg);
			ViewUtil.hide(descView);
			if (doneCallback != null) {
				doneCallback.invoke();
			}
		} else {
			// An empty slot opens the item picker. ItemUseCallback updates this slot's views when
			// the picker returns, and the candidates are filtered using all three slots together.
			new CarryItemPage().load(
					new ItemUseCallback(this),
					slot,
					ExchangeOption.filterCandidates(
							page.materialSlot1,
							page.materialSlot2,
							page.materialSlot3));
		}
	}
}
