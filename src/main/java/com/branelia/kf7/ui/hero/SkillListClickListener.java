/*
 * Header tap handler for EnemyInfoPage that opens a SkillCompareDialog with the enemy hero's skill
 * slots and its armprop list, read from the page when the tap happens.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.ui.alert.SkillCompareDialog;

import java.util.List;

final class SkillListClickListener implements View.OnClickListener {
	
	final EnemyInfoPage owner;
	 
	final List skills;

	  SkillListClickListener(EnemyInfoPage owner, List skills) {
		this.owner = owner;
		this.skills = skills;
	}

	@Override
	public final void onClick(View v) {
		List armpropList = owner.hero.getArmList();
		SkillCompareDialog dialog = new SkillCompareDialog(this.skills, armpropList, -1);
		dialog.show();
	}
}
