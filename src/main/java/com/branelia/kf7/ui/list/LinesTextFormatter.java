/*
 * Supplies SkillItemAdapter with skill text built from a commander's effect list, and shows that
 * text in an alert when a filled skill slot is tapped.
 */
package com.branelia.kf7.ui.list;

import java.util.List;

import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.model.HeroSkillItem;
import com.branelia.kf7.model.SkillEffect;
import com.branelia.kf7.ui.alert.SkillDescAlert;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.model.CommanderInfo;

public final class LinesTextFormatter extends SkillItemAdapter {

	private CommanderInfo info;

	public LinesTextFormatter(CommanderInfo info) {
		this.info = info;
	}

	@Override
	protected final String getSkillDesc(BattleSkill b) {
		String lines = "";
		// Without info or a skill the text is empty; otherwise each effect becomes one line ending
		// in <br/>, so two effects give two lines. The effect list must not be null.
		if (info != null && b != null) {
			List<SkillEffect> list = info.getEffects();
			StringBuffer text = new StringBuffer();
			for (SkillEffect s : list) {
				text.append(ArmyText.formatEffect(s,b) + "<br/>");
			}
			lines = text.toString();
		}
		return lines;
	}
	
	@Override
	protected final void onSkillClick(HeroSkillItem item){
		if(info != null && item.hasSkill()){
			new SkillDescAlert(item.getSkill(), this.getSkillDesc(item.getSkill())).show();
		}
	}
}
