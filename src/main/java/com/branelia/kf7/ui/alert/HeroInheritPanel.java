/*
 * Lists each growth prop of a hero before and after an inheritance as rich text, pairing props by
 * their index in the two equip lists; open() only shows it.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ArmProp;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

/**
 * The result of an inheritance: each growth prop of the hero before and after it.
 */
public final class HeroInheritPanel extends CustomDialog {

	public HeroInheritPanel(Officer before, Officer after) {
		super("传承成功", 0);
		// A null after compares the hero with itself.
		Officer now = after == null ? before : after;
		StringBuilder text = new StringBuilder(now.getName());
		List old = before.getEquips();
		List props = now.getEquips();
		// The loop runs over the new list, so a prop with no counterpart at the same index in the
		// old list shows 0 as its old value; e.g. 3 new and 2 old props give "0 → value" on the
		// third line.
		for (int i = 0; i < props.size(); i++) {
			ArmProp prop = (ArmProp) props.get(i);
			String name = prop.getPropType() == null ? "" : prop.getPropType().getName();
			int was = i < old.size() ? ((ArmProp) old.get(i)).getValue() : 0;
			text.append("<br>").append(name).append("成长值:").append(was).append(" → ")
					.append(prop.getValue());
		}
		ViewUtil.setRichText(contentView, R.id.desc, text.toString());
		setButton(1, "确定", closeListener);
	}

	public final void open() {
		show();
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.alert_rmb_hero_evolve, dialogView);
	}
}
