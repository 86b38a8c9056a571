/*
 * Supplies SkillItemAdapter with an officer's skill text and the action for tapping a skill slot.
 */
package com.branelia.kf7.ui.list;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.model.HeroSkillItem;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.ui.alert.HeroSkillAlert;
import com.branelia.kf7.ui.window.HeroSkillWindow;
import com.branelia.kf7.util.ArmyText;

public final class HeroDetailFormatter extends SkillItemAdapter{
	
	private Officer hero;
	
	public  HeroDetailFormatter(Officer hero){
		this.hero = hero;
	}

	@Override
	protected final String getSkillDesc(BattleSkill b) {
		// Returns an empty string instead of calling ArmyText when either the officer or the skill
		// is missing.
		return hero != null && b != null ? ArmyText.getSkillDesc(hero, b) : "";
	}
	
	@Override
	protected final void onSkillClick(HeroSkillItem item){
		if(hero != null){
			// A filled slot opens the alert for its skill, and an empty slot opens the skill
			// window; item itself must not be null.
			if(item.hasSkill()){
				BattleSkill battleSkill = item.getSkill();
				new HeroSkillAlert(hero,item,battleSkill).show();
			}else{
				new HeroSkillWindow().open(hero, item);
			}
		}
	}
}
