package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.model.HeroSkillItem;

import java.util.Iterator;

/**
 * A tap on a side's skill icons: the skill tip names the hero's skills and the lord's skill.
 */
final class ItemClickListener implements View.OnClickListener {
	final RechargePanel panel;

	ItemClickListener(RechargePanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		ItemTag mark = (ItemTag) v.getTag();
		StringBuilder text = new StringBuilder();
		if (mark.primaryItems != null) {
			for (Iterator it = mark.primaryItems.iterator(); it.hasNext();) {
				HeroSkillItem item = (HeroSkillItem) it.next();
				if (item.getSkill() != null)
					text.append(item.getSkill().getName()).append('\n');
			}
		}
		if (mark.position != -1) {
			try {
				text.append(((BattleSkill) CacheMgr.battleSkillCache.get(Integer
						.valueOf(mark.position))).getName());
			} catch (GameException e) {
				// an unknown lord skill is left out
			}
		}
		panel.skillTipWindow.show(v, text.toString().trim());
	}
}
