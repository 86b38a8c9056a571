/*
 * Builds one rich text from a hero's skill list and arm-prop list and shows it with a close
 * button. Skills come first, one line each, and the props follow, each after a break.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ArmProp;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.model.HeroSkillItem;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

/**
 * A hero's skills next to its arm props: each skill with what it does, then each prop with its
 * value. The skill at index selected (-1 for none) is marked.
 */
public final class SkillCompareDialog extends CustomDialog {

	public SkillCompareDialog(List skills, List armprops, int selected) {
		super("技能对比", 0);
		StringBuilder text = new StringBuilder();
		// A null list adds no lines. An item may be a HeroSkillItem, which is unwrapped to its
		// skill, or a BattleSkill itself.
		for (int i = 0; skills != null && i < skills.size(); i++) {
			Object o = skills.get(i);
			BattleSkill skill = o instanceof HeroSkillItem ? ((HeroSkillItem) o).getSkill() : (BattleSkill) o;
			// A null skill is skipped but still uses up its index, so selected always refers to
			// the position in the list.
			if (skill == null) {
				continue;
			}
			text.append(i == selected ? "▶" : "").append(skill.getName()).append(": ")
					.append(ArmyText.getSkillDesc(null, skill)).append("<br>");
		}
		for (int i = 0; armprops != null && i < armprops.size(); i++) {
			ArmProp prop = (ArmProp) armprops.get(i);
			// A prop without a type gets an empty name and shows as ": 5/10".
			String name = prop.getPropType() == null ? "" : prop.getPropType().getName();
			text.append("<br>").append(name).append(": ").append(prop.getValue()).append("/")
					.append(prop.getMaxValue());
		}
		ViewUtil.setRichText(contentView, R.id.desc, text.toString());
		setButton(1, "确定", closeListener);
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.alert_rmb_hero_evolve, dialogView);
	}
}
