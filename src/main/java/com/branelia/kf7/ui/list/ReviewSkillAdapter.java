/*
 * Shows a hero's skill slots for review. getView inflates a row and stores a ReviewSkillHolder on
 * first use, then always passes the row to bindView. bindView sets the icon background from the
 * slot. It then shows either an empty-slot label or the learned skill's name and icon, plus an
 * effect text built from the hero's equipment.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ArmProp;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.model.HeroSkillItem;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.SkillBase;
import com.branelia.kf7.model.SkillDef;
import com.branelia.kf7.task.StringIconTask;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ViewUtil;

import java.util.Iterator;
import java.util.List;

public final class ReviewSkillAdapter extends ItemListAdapter {
	private Officer hero;

	public ReviewSkillAdapter(Officer hero) {
		this.hero = hero;
	}

	/**
	 * Builds one line per piece of the hero's equipment, each ending in <br/>: the equipment's
	 * cached definition name, a colon and the skill description for this hero; a failed or missing
	 * lookup gives an empty line, and a null hero gives an empty string.
	 */
	private String buildEffectText(BattleSkill skill) {
		String rtn = "";
		if (hero != null) {
			List equips = hero.getEquips();
			StringBuffer sb = new StringBuffer();
			Iterator i = equips.iterator();

			while (i.hasNext()) {
				ArmProp equip = (ArmProp) i.next();
				SkillDef def = null;
				try {
					def = (SkillDef) CacheMgr.armPropCache.get(Integer.valueOf(equip
							.getId()));
				} catch (GameException e) {
					e.printStackTrace();
				}

				String str = def == null ? "" : def.getName() + ":" + ArmyText.getSkillDesc(hero, skill);
				sb.append(str + "<br/>");
			}
			rtn = sb.toString();
		}
		return rtn;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.review_hero_skill_item;
	}

	@Override
	public final void bindView(View convertView, Object item, int position) {
		// Relies on getView having stored the holder in the tag first.
		ReviewSkillHolder holder = (ReviewSkillHolder) convertView.getTag();
		HeroSkillItem skillItem = (HeroSkillItem) getItem(position);
		SkillBase base = skillItem.getSkillBase();
		ViewUtil.setSkillIcon(holder.iconBg, base, skillItem.getIconType());
		// An empty slot hides the description and clears the icon view's background, so a recycled
		// row does not show a previous skill's image.
		if (!skillItem.hasSkill()) {
			ViewUtil.setText(holder.skillName, "暂未修习技能");
			ViewUtil.hide(holder.desc);
			holder.icon.setBackgroundDrawable(null);
		} else {
			BattleSkill skill = skillItem.getSkill();
			ViewUtil.setText(holder.skillName, skill.getName());
			ViewUtil.show(holder.desc);
			ViewUtil.setRichText(holder.desc, this.buildEffectText(skill));
			new StringIconTask(skill.getIcon(), holder.icon);
		}
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Only new rows need inflating and a holder; bindView runs for every row, new or recycled.
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(
					R.layout.review_hero_skill_item);
			ReviewSkillHolder holder = new ReviewSkillHolder(this);
			holder.iconBg = convertView.findViewById(R.id.iconBg);
			holder.icon = convertView.findViewById(R.id.icon);
			holder.skillName = convertView.findViewById(R.id.skillName);
			holder.desc = convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		}

		bindView(convertView, getItem(position), position);
		return convertView;
	}
}
