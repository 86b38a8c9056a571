/*
 * Lists a hero's battle skills; each row shows the skill's icon, name, description and the items
 * it consumes. The consumption line comes from turning the skill's effects into item entries
 * through a Reward3, then printing each entry's name, need and held count, with shortfalls in red.
 * Tapping a row opens a skill detail alert through SkillDetailClickListener, which reads this
 * adapter's hero and heroInfo fields directly.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.model.HeroSkillItem;
import com.branelia.kf7.model.ItemDisplay;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.model.SkillBase;
import com.branelia.kf7.model.SkillEffect;
import com.branelia.kf7.proto.ThingType;
import com.branelia.kf7.task.StringIconTask;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ViewUtil;

import java.util.Iterator;
import java.util.List;

public final class HeroSkillAdapter extends ItemListAdapter implements
		View.OnClickListener {
	/**
	 * Read by SkillDetailClickListener, and used here to word skill descriptions.
	 */
	Officer hero;
	/**
	 * Supplies the skill base that styles each row's icon background; SkillDetailClickListener
	 * reads it too.
	 */
	HeroSkillItem heroInfo;

	public HeroSkillAdapter(Officer hero, HeroSkillItem heroInfo) {
		this.hero = hero;
		this.heroInfo = heroInfo;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.hero_skill_item;
	}

	@Override
	public final void bindView(View convertView, Object item, int position) {
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SkillHolder holder;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(R.layout.hero_skill_item);
			holder = new SkillHolder();
			holder.iconBg = convertView.findViewById(R.id.iconBg);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.skillName = (TextView) convertView
					.findViewById(R.id.skillName);
			holder.need = (TextView) convertView.findViewById(R.id.need);
			holder.skillDesc = (TextView) convertView
					.findViewById(R.id.skillDesc);
			convertView.setTag(holder);
		} else {
			holder = (SkillHolder) convertView.getTag();
		}

		BattleSkill skill = (BattleSkill) getItem(position);

		// The icon background comes from heroInfo, not from the row's skill, so every row gets the
		// same base styling.
		SkillBase base = heroInfo.getSkillBase();
		ViewUtil.bindSkill(holder.iconBg, base, false);
		new StringIconTask(skill.getIcon(), holder.icon);
		ViewUtil.setText(holder.skillName, skill.getName());
		ViewUtil.setHtml(holder.skillDesc, ArmyText.getSkillDesc(hero, skill));
		List consumes = HeroSkillAdapter.buildAttributes(skill);
		StringBuffer sb = new StringBuffer();
		int size = consumes.size();
		for (int i = 0; i < size; i++) {
			ItemDisplay consume = (ItemDisplay) consumes.get(i);
			sb.append(consume.getName()).append("x").append(consume.getNeed())
					.append("(");
			// For an entry named Ore with need 2 and have 1 that is not enough, this appends
			// Orex2(1) with the 1 in red; entries follow one another with no separator, and an
			// empty list leaves the need text empty.
			if (consume.isEnough())
				sb.append(consume.getHave() + "");
			else
				sb.append("<font color='red'>" + consume.getHave() + "</font>");
			sb.append(")");
		}
		ViewUtil.setHtml(holder.need, sb.toString());

		// The listener is rebuilt on each bind, so a recycled row opens the skill it shows now.
		convertView.setOnClickListener(new SkillDetailClickListener(this, skill));
		return convertView;
	}

	/**
	 * Converts the skill's effect ids into display entries: each cached effect becomes an
	 * item-type entry with its id and count, and Reward3.build returns the list that getView
	 * prints.
	 */
	private static List buildAttributes(BattleSkill skill) {
		List effects = CacheMgr.effectCache.findEffects(skill.getEffectIds());
		Reward3 r3 = new Reward3();
		Iterator i = effects.iterator();

		while (i.hasNext()) {
			SkillEffect effect = (SkillEffect) i.next();
			r3.add(ThingType.THING_TYPE_ITEM.getNumber(), effect.getId(), effect
					.getCount());
		}

		return r3.build();
	}

	/**
	 * Rows use SkillDetailClickListener, so this adapter-level handler does nothing.
	 */
	@Override
	public final void onClick(View v) {
	}
}
