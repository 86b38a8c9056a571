package com.branelia.kf7.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.BattleSkill;

/**
 * A siege side's skill (WarInfoPage): its name and level, and the guard's level where a guard
 * holds the fief (a level below 1: none).
 */
public final class SkillDetailDialog extends CustomDialog {

	public SkillDetailDialog(int skillId, int level, int guardLevel) {
		super("技能", 0);
		String text = "";
		try {
			BattleSkill skill = (BattleSkill) CacheMgr.battleSkillCache.get(Integer.valueOf(skillId));
			if (skill != null) {
				text = skill.getName() + " Lv." + level;
			}
		} catch (GameException e) {
			// an unknown skill shows no name
		}
		if (guardLevel > 0) {
			text = text + "\n守将等级 " + guardLevel;
		}
		((TextView) findViewInContent(R.id.desc)).setText(text);
		setButton(0, "确定", closeListener);
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_common_custom, dialogView);
	}
}
