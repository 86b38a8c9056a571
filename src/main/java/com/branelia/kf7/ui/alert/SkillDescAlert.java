package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.util.ViewUtil;

/**
 * A skill seen in a sheet: its name, level and the description that the sheet gives for it.
 */
public final class SkillDescAlert extends CustomDialog {

	public SkillDescAlert(BattleSkill skill, String desc) {
		super(skill.getName(), 1);
		ViewUtil.setRichText(dialogView, R.id.desc, skill.getName() + " Lv." + skill.getLevel()
				+ "<br>" + desc);
		setupCloseButton();
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.scroll_text, dialogView);
	}
}
