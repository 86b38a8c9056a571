package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.FlagInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One skill slot of a hero: its index, whether it is open, and the skill it holds (none when the
 * skill id is 0). The selected mark is set by the screens that pick skills.
 */
public final class HeroSkillItem {
	private int index;
	private int skillId;
	private BattleSkill skill;
	private boolean active;
	private boolean selected;

	/**
	 * One slot per entry, in order: primary is the index, secondary the skill id and enabled the
	 * open state. A skill id missing from the battle skill cache leaves the slot without a skill.
	 */
	public static List fromList(List infos) {
		List result = new ArrayList();
		if (infos != null) {
			for (Iterator it = infos.iterator(); it.hasNext();) {
				FlagInfo info = (FlagInfo) it.next();
				HeroSkillItem item = new HeroSkillItem();
				item.index = info.getPrimary().intValue();
				item.active = info.getEnabled().booleanValue();
				int skillId = info.getSecondary().intValue();
				item.setContent(skillId, findSkill(skillId));
				result.add(item);
			}
		}
		return result;
	}

	private static BattleSkill findSkill(int skillId) {
		if (skillId <= 0) {
			return null;
		}
		try {
			return (BattleSkill) CacheMgr.battleSkillCache.get(Integer.valueOf(skillId));
		} catch (GameException e) {
			return null;
		}
	}

	public final int getIndex() {
		return index;
	}

	public final BattleSkill getSkill() {
		return skill;
	}

	public final int getSkillId() {
		return skillId;
	}

	/**
	 * Whether the slot holds a skill.
	 */
	public final boolean hasSkill() {
		return skillId != 0;
	}

	/**
	 * The main type of skill the slot takes: its skill's type, or for an empty slot the type
	 * numbered as the slot; null when the type is unknown.
	 */
	public final SkillBase getSkillBase() {
		int type = skill != null ? skill.getType() : index;
		try {
			return (SkillBase) CacheMgr.skillTypeCache.get(Integer.valueOf(type));
		} catch (GameException e) {
			return null;
		}
	}

	/**
	 * How the slot's icon frame shows: 0 for an open slot, 1 for one not open yet.
	 */
	public final int getIconType() {
		return active ? 0 : 1;
	}

	public final boolean isActive() {
		return active;
	}

	public final boolean isSelected() {
		return selected;
	}

	public final void setContent(int skillId, BattleSkill skill) {
		this.skillId = skillId;
		this.skill = skill;
	}

	public final void clear() {
		setContent(0, null);
	}

	public final HeroSkillItem copy() {
		HeroSkillItem item = new HeroSkillItem();
		item.index = index;
		item.skillId = skillId;
		item.skill = skill;
		item.active = active;
		item.selected = selected;
		return item;
	}
}
