package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.proto.BonusEntry;
import com.branelia.kf7.proto.ItemList3;
import com.branelia.kf7.util.ViewUtil;

import java.util.Iterator;

/**
 * What one kind of troop is: its description, its attack, defense and life, and the life the
 * city's buildings add to it (the type-1 entries of the bonus list).
 */
public final class ArmDetailDialog extends CustomDialog {

	public ArmDetailDialog() {
		super("", 1);
		setupCloseButton();
	}

	/**
	 * Shows the troop; a null bonus list adds nothing.
	 */
	public final void open(ItemRecord troop, ItemList3 bonus) {
		int lifeBonus = 0;
		if (bonus != null) {
			for (Iterator it = bonus.getItems().iterator(); it.hasNext();) {
				BonusEntry entry = (BonusEntry) it.next();
				if (entry.getType().intValue() == 1) {
					lifeBonus += entry.getAmount().intValue();
				}
			}
		}
		setTitle(troop.getNameText());
		ViewUtil.setRichText(dialogView, R.id.desc, troop.getExtraText() + "<br>攻击: "
				+ troop.getPowerA() + "<br>防御: " + troop.getPowerB() + "<br>生命: "
				+ troop.getPowerC() + (lifeBonus > 0 ? " (+" + lifeBonus + ")" : ""));
		show();
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.scroll_text, dialogView);
	}
}
