package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.Avatar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A commander of a fief or war side: the hero, and the troops and reinforcement ranks under it.
 * The fief list reply carries only the heroes, so both lists start empty. As an entry it is its
 * hero's (id, kind, template).
 */
public final class CommanderInfo extends BaseEntry {
	private Officer hero;
	private List troops = new ArrayList();
	private List reinforcements = new ArrayList();

	/**
	 * One commander per hero message, in order; a null list gives an empty list.
	 */
	public static List fromList(List avatars) throws GameException {
		List result = new ArrayList();
		if (avatars != null) {
			for (Iterator it = avatars.iterator(); it.hasNext();) {
				result.add(of(Officer.fromData((Avatar) it.next())));
			}
		}
		return result;
	}

	/**
	 * A commander that the tables name: a hero of that kind at that level (Officer.ofKind); null
	 * for a kind hero_template.csv lacks.
	 */
	public static CommanderInfo ofKind(int templateId, int level) throws GameException {
		return CacheMgr.heroPropCache.search(templateId) == null ? null
				: of(Officer.ofKind(templateId, level));
	}

	private static CommanderInfo of(Officer hero) {
		CommanderInfo info = new CommanderInfo();
		info.hero = hero;
		info.id = hero.getId();
		info.type = hero.getType();
		info.rank = hero.getRank();
		info.setTemplate(hero.getTemplate());
		info.setTroopInfo(hero.getTroopInfo());
		info.setTroopDesc(hero.getTroopDesc());
		return info;
	}

	/**
	 * The hero, or null when the reply held none.
	 */
	public final Officer getHero() {
		return hero;
	}

	/**
	 * The hero's props (its equips, in a new list); none without a hero.
	 */
	public final List getArmList() {
		return hero == null ? new ArrayList() : hero.copyEquips();
	}

	public final List getTroops() {
		return troops;
	}

	public final List getReinforcements() {
		return reinforcements;
	}

	/**
	 * The hero's level, or 0 without a hero.
	 */
	public final int getLevel() {
		return hero == null ? 0 : hero.getLevel();
	}

	/**
	 * The hero's skill slots (HeroSkillItem); none without a hero.
	 */
	public final List getSkills() {
		return hero == null || hero.getSlots() == null ? new ArrayList() : hero.getSlots();
	}

	/**
	 * What the hero's skills give: the rows of prop_skill_effect_client.csv that they name; none
	 * without a hero.
	 */
	public final List getEffects() {
		List effects = new ArrayList();
		for (Iterator it = getSkills().iterator(); it.hasNext();) {
			HeroSkillItem slot = (HeroSkillItem) it.next();
			if (slot.hasSkill()) {
				effects.addAll(CacheMgr.effectCache.findEffects(slot.getSkill().getEffectIds()));
			}
		}
		return effects;
	}

	/**
	 * The hero's title in the colour of its quality; empty without a hero.
	 */
	public final String getQualityName() {
		return hero == null ? "" : hero.getTitleHtml();
	}

	/**
	 * The names of the hero's props; empty without a hero.
	 */
	public final String getArmPropsText() {
		return hero == null ? "" : hero.equipNames();
	}

	/**
	 * The hero's template: its kind and what it holds when full.
	 */
	public final HeroProp getProto() {
		return hero.getTemplate();
	}

	public final int getQuality() {
		return hero.getTemplate().getQuality();
	}

	public final int getExp() {
		return hero.getExp();
	}

	public final int getStamina() {
		return hero.getCount();
	}

	/**
	 * The hero's growth props (ArmProp).
	 */
	public final List getArmprops() {
		return hero.getEquips();
	}

	/**
	 * The hero's bonuses to its troops (CommanderBonus): its growth props.
	 */
	public final List getEntries() {
		return hero.getEquips();
	}

	/**
	 * The hero's rune slots (RuneSlot).
	 */
	public final List getRunes() {
		return hero.getRuneSlots();
	}

	/**
	 * Whether every growth prop of the hero is identified.
	 */
	public final boolean isReady() {
		return hero.isEquipsFilled();
	}
}
