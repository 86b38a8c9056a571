/*
 * Holds a skill row's icon, name and last bound skill.
 */
package com.branelia.kf7.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.model.BattleSkill;

final class SkillIllusHolder {
	ImageView icon;
	TextView name;
	BattleSkill skill;
}
