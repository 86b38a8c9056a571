/*
 * Lists the level-1 battle skills whose type matches the skill base of the chosen slot.
 * createAdapter reads hero and item, so open(hero, item) stores both before it calls open().
 */
package com.branelia.kf7.ui.window;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.model.HeroSkillItem;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.SkillBase;
import com.branelia.kf7.ui.list.HeroSkillAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The skills a hero may learn into an empty skill slot (HeroSkillAdapter): the first-level skills
 * of the main type the slot takes.
 */
public final class HeroSkillWindow extends FrameListPage {
	private Officer hero;
	private HeroSkillItem item;

	public final void open(Officer hero, HeroSkillItem item) {
		this.hero = hero;
		this.item = item;
		open();
	}

	/**
	 * Scans every cached battle skill. A slot item without a skill base gives an empty list rather
	 * than failing. For example, base id 4 keeps only the skills of type 4 at level 1.
	 */
	private List getSkills() {
		List skills = new ArrayList();
		SkillBase base = item.getSkillBase();
		for (Iterator it = CacheMgr.battleSkillCache.getAll().iterator(); it.hasNext();) {
			BattleSkill skill = (BattleSkill) it.next();
			if (base != null && skill.getType() == base.getId() && skill.getLevel() == 1) {
				skills.add(skill);
			}
		}
		return skills;
	}

	@Override
	protected final void initView() {
		super.initFrame("修习技能");
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		HeroSkillAdapter skillAdapter = new HeroSkillAdapter(hero, item);
		skillAdapter.addItems(getSkills());
		return skillAdapter;
	}
}
