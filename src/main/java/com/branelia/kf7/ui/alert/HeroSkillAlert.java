package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.model.HeroSkillItem;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ViewUtil;

/**
 * The skill a hero has learned in one of its skill slots: its name, level and what it does.
 */
public final class HeroSkillAlert extends CustomDialog {

	public HeroSkillAlert(Officer hero, HeroSkillItem item, BattleSkill skill) {
		super(skill.getName(), 1);
		ViewUtil.setRichText(dialogView, R.id.desc, "技能槽" + item.getIndex() + ": "
				+ skill.getName() + "<br>" + ArmyText.getSkillDesc(hero, skill));
		setupCloseButton();
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.scroll_text, dialogView);
	}
}
