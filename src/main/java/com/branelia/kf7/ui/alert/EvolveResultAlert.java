/*
 * Builds a one-time rich-text summary of an evolve in the constructor. It holds the hero's name,
 * its stage and level before and after, and the change's reward text when there is any. A single
 * button closes it.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ViewUtil;

/**
 * The result of an evolve: the hero's stage and level before and after, and what the evolve
 * changed in the player's goods.
 */
public final class EvolveResultAlert extends CustomDialog {

	public EvolveResultAlert(Officer before, Officer after, Reward3 change) {
		super("进化成功", 0);
		// When after is null, the "after" side repeats before, so the lines read as an unchanged
		// stage and level, e.g. LV:5 → LV:5.
		Officer now = after == null ? before : after;
		StringBuilder text = new StringBuilder();
		text.append(before.getName()).append("<br>")
				.append(ArmyText.getStageText(before.getRank())).append(" → ")
				.append(ArmyText.getStageText(now.getRank())).append("<br>")
				.append("LV:").append(before.getLevel()).append(" → LV:").append(now.getLevel());
		// A null change, or an empty reward text, adds no line.
		String changes = change == null ? null : change.getRewardText();
		if (changes != null && changes.length() > 0) {
			text.append("<br>").append(changes);
		}
		ViewUtil.setRichText(contentView, R.id.desc, text.toString());
		setButton(1, "确定", closeListener);
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.alert_rmb_hero_evolve, dialogView);
	}
}
