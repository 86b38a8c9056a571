package com.branelia.kf7.ui.list;

import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.model.FightRecord;
import com.branelia.kf7.model.HeroSkillItem;
import com.branelia.kf7.ui.alert.SkillDescAlert;

/**
 * The skills of a hero seen in a battle record. The sheet is read-only: a tap on a skill only
 * describes it.
 */
public final class FightRecordAdapter extends SkillItemAdapter {
	private FightRecord record;

	public FightRecordAdapter(FightRecord record) {
		this.record = record;
	}

	@Override
	protected final String getSkillDesc(BattleSkill b) {
		// Without both a record and a skill the description is an empty string.
		return record != null && b != null ? "等级" + b.getLevel() : "";
	}

	@Override
	protected final void onSkillClick(HeroSkillItem item) {
		if (record != null && item.hasSkill()) {
			new SkillDescAlert(item.getSkill(), getSkillDesc(item.getSkill())).show();
		}
	}
}
