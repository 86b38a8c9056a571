package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.model.HeroSkillItem;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.util.ViewUtil;

/**
 * Detail of one hero skill: its name as the title, then the hero, the skill's level and type.
 */
public final class SkillDetailAlert extends CustomDialog {

	public SkillDetailAlert(Officer hero, HeroSkillItem heroInfo, BattleSkill skill) {
		super(skill.getName(), 0);
		StringBuilder sb = new StringBuilder();
		if (hero != null) {
			sb.append(hero.getName()).append("<br/>");
		}
		sb.append("LV:").append(skill.getLevel());
		ViewUtil.setRichText(contentView, R.id.desc, sb.toString());
		setCloseButton("关闭", closeListener);
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_common_custom, dialogView);
	}
}
