/*
 * Updates one item slot after the item picker returns. It shows the chosen item's icon, triggers a
 * success-rate refresh, and fills the slot's description from its first bonus entry. If the target
 * hero cannot use any bonus of the item, it warns the user.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Bonus;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.task.StringIconTask;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

final class ItemUseCallback implements Callback {
	final ItemSlotListener itemSlotListener;

	ItemUseCallback(ItemSlotListener itemSlotListener) {
		this.itemSlotListener = itemSlotListener;
	}

	@Override
	public final void invoke() {
		// If the picker returned without filling the slot, nothing changes and the placeholder
		// stays.
		if (itemSlotListener.slot.hasItem()) {
			ViewUtil.hideChild(itemSlotListener.itemView,
					R.id.itemName);
			ViewUtil.showChild(itemSlotListener.itemView,
					R.id.itemImg);
			// The icon is loaded at a 60-unit square scaled by GameContext.scale, e.g. 90×90 when
			// the scale is 1.5.
			new AutoScaledIconTask(itemSlotListener.slot.getItem()
					.getIconName(), itemSlotListener.itemView
					.findViewById(R.id.itemImg), 60.0F * GameContext.scale,
					60.0F * GameContext.scale);

			// The success rate is refreshed before the description is drawn, so the rate already
			// reflects the new item.
			if (itemSlotListener.doneCallback != null) {
				itemSlotListener.doneCallback.invoke();
			}

			List ent = itemSlotListener.slot.getEntries();
			if (!((ent == null) || (ent.size() == 0))) {
				// Only the first bonus entry is displayed, even when the slot holds several.
				Bonus b = (Bonus) ent.get(0);
				ViewUtil.show(itemSlotListener.descView);
				ViewUtil.setText(itemSlotListener.descView, R.id.pre,
						b.getIconUrl());
				// Clears any earlier background before the optional title image loads. Without
				// this, a blank title would leave the image from a previously chosen item.
				itemSlotListener.descView.findViewById(R.id.img)
						.setBackgroundDrawable(null);
				if (!((b.getTitle() == null)
						|| (b.getTitle().trim().length() == 0))) {
					new StringIconTask(b.getTitle(),
							itemSlotListener.descView
									.findViewById(R.id.img));
				}
				ViewUtil.setText(itemSlotListener.descView, R.id.post,
						b.getNote());
			}

			if (itemSlotListener.slot.hasItem()) {
				// The item stays in the slot even when the hero lacks the matching proficiency;
				// the user is only told to replace it.
				if (!itemSlotListener.page
						.heroToInherit
						.hasUsableBonus(itemSlotListener.slot)) {
					String names = "["
							+ itemSlotListener.slot.joinNames()
							+ "]";
					String cname = "<font color='"
							+ GameContext.getInstance().getColorString(
									R.color.k7_color4)
							+ "'>"
							+ names + "</font>";
					String familyId = "["
							+ itemSlotListener.slot.getItem().getName()
							+ "]";
					String fname = "<font color='"
							+ GameContext.getInstance().getColorString(
									R.color.k7_color4)
							+ "'>"
							+ familyId + "</font>";
					itemSlotListener.page.engine
							.alert("该道具没有效果<br><br>你的将领没有"
									+ cname
									+ "的熟练度，"
									+ fname
									+ "无法产生效果，请更换");
				}
			}
		}
	}
}
