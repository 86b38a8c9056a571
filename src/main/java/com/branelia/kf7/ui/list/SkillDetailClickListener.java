/*
 * Opens a skill detail alert for the row's skill, reading the hero and skill info from the adapter
 * when clicked rather than copying them when the listener is made.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.ui.alert.SkillDetailAlert;

final class SkillDetailClickListener implements View.OnClickListener {
	private BattleSkill skill;
	final HeroSkillAdapter adapter;

	public SkillDetailClickListener(HeroSkillAdapter adapter, BattleSkill skill) {
		this.adapter = adapter;
		this.skill = skill;
	}

	@Override
	public final void onClick(View v) {
		new SkillDetailAlert(adapter.hero, adapter.heroInfo, skill).show();
	}
}
