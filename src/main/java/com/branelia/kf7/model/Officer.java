/*
 * Models one hero on top of SlotEntry (id, type, level, rank, state, skill and rune slots), adding
 * growth props kept as equips, a stamina-recovery end time, an upgrade count and experience. A
 * hero comes from fromData (a profile avatar), from ofKind (the tables), or from create() followed
 * by onResult, which copies another Officer over it. The checks, costs and HTML hints read the
 * template, troop info and CacheMgr tables, so those must be set before they are called. Text
 * methods build font tags with colours taken from GameContext.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.Avatar;
import com.branelia.kf7.proto.ItemEntry2;
import com.branelia.kf7.proto.ProfileInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Officer extends SlotEntry implements ResultCallback,
		Comparable {
	/**
	 * Growth props as ArmProp items; may be null until set, which getEquips hides by returning an
	 * empty list.
	 */
	private List equips;
	private int endTime; // 结束时间(秒)
	private int upgradeCount; // 升级次数
	/**
	 * Backs both getExp/setExp and getBonus/setBonus; the two pairs read and write this one field.
	 */
	private int exp;

	/**
	 * The result must be an Officer, or the cast throws ClassCastException; a null result leaves
	 * this hero unchanged because copyFrom ignores null.
	 */
	@Override
	public void onResult(final Object result) {
		copyFrom((Officer) result);
	}

	/**
	 * Hero with no template, to be filled later through onResult or copyFrom; isValid stays false
	 * until then.
	 */
	public static Officer create() {
		return new Officer();
	}

	/**
	 * A hero that the tables name, no player's (a Demon Gate's commander, a campaign battle's): of
	 * that kind (hero_template.csv) at that level, with no props or skills.
	 */
	public static Officer ofKind(int templateId, int level) throws GameException {
		Officer hero = new Officer(templateId, 0, templateId);
		hero.setLevel(level);
		// the value evolving compares with the kind's level, which the troop's card tells as its level
		hero.setCityId(level);
		// Empty slot and equip lists let the iterating methods (skillKeys, hasEquip, getSkillSlot)
		// run without null checks.
		hero.setSlots(new ArrayList());
		hero.equips = new ArrayList();
		return hero;
	}

	/**
	 * Whether this is a hero the game knows: one made by create() has no template.
	 */
	public boolean isValid() {
		return getTemplate() != null;
	}

	/**
	 * Whether the hero's growth potential is known: its growth props (the equips) are each marked
	 * filled once it has been identified (as the sheet's identify button reads them).
	 */
	public boolean isIdentified() {
		return isEquipsFilled();
	}

	protected Officer() {
	}

	private Officer(final long time, final int armyId, final int level)
			throws GameException {
		super(time, armyId, level);
	}

	/**
	 * True as soon as one equip has a non-zero flag; no equips gives false, since getEquips never
	 * returns null.
	 */
	public boolean hasEquip() {
		final List list = getEquips();
		for (final Iterator it = list.iterator(); it.hasNext();) {
			final ArmProp prop = (ArmProp) it.next();
			if (prop.getFlag() != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Joins the skill names of equips that have a skill with "、", skipping equips without one,
	 * e.g. skills A and B give "A、B" and no skills give "".
	 */
	public String equipNames() {
		String value;
		final StringBuilder sb = new StringBuilder();
		if (equips != null) {
			for (final Iterator it = equips.iterator(); it.hasNext();) {
				final ArmProp prop = (ArmProp) it.next();
				final SkillDef eq = prop.getSkill();
				if (eq != null) {
					sb.append(eq.getName()).append("、");
				}
			}
		}
		// Removes the trailing separator left after the last name.
		final int pos = sb.lastIndexOf("、");
		if (pos >= 0)
			sb.deleteCharAt(pos);
		value = sb.toString();
		return value;
	}

	/**
	 * Each equip skill key wrapped in '#', e.g. keys 3 and 5 give "#3##5#"; null equips give "".
	 */
	public String equipKeys() {
		final StringBuilder sb = new StringBuilder();
		if (equips != null) {
			for (final Iterator it = equips.iterator(); it.hasNext();) {
				final ArmProp prop = (ArmProp) it.next();
				final SkillDef sdf = prop.getSkill();
				if (sdf != null) {
					sb.append("#").append(sdf.getKey()).append("#");
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Names of the skills in slots that are not selected, each as #name#; every slot must be a
	 * HeroSkillItem with a skill.
	 */
	public String skillKeys() {
		final StringBuilder sb = new StringBuilder();
		final List sklist = getSlots();
		int i;
		HeroSkillItem item;
		for (i = 0; i < sklist.size(); i++) {
			item = (HeroSkillItem) sklist.get(i);
			if (!item.isSelected()) {
				sb.append("#").append(item.getSkill().getName()).append("#");
			}
		}
		return sb.toString();
	}

	/**
	 * No evolve row for the template's type at the next rank means the last stage, e.g. rank 3
	 * with no row at index 4 returns true.
	 */
	public boolean isMaxStage() {
		return CacheMgr.evolveCache.findByTypeAndIndex(
				getTemplate().getTypeId(), getRank() + 1) == null;
	}

	/**
	 * Whether the hero may be reborn: it is at its last evolve stage and its template has rebirth
	 * rows.
	 */
	public boolean canRebirth() {
		return isMaxStage() && !CacheMgr.rebornCache.getGroup(getTemplate().getId()).isEmpty();
	}

	public boolean canEvolve() {
		return getTemplate().isUpgradable()
				&& getCityId() >= getTemplate().getNeedLevel();
	}

	/**
	 * Shows current/needed, e.g. "12/10"; whenever canEvolve is false the current value is wrapped
	 * in a k7_color8 font tag, which also happens for a non-upgradable template even when the
	 * value is enough.
	 */
	public String getProgressText() {
		String text;
		if (canEvolve()) {
			text = getCityId() + "/" + getTemplate().getNeedLevel();
		} else {
			String value = getCityId() + "";
			value = "<font color='"
					+ GameContext.getInstance().getColorString(R.color.k7_color8)
					+ "'>" + value + "</font>";
			text = value + "/" + getTemplate().getNeedLevel();
		}
		return text;
	}

	/**
	 * Template rates are percentages where 100 means no change, so a rate of 125 gives 25 (text
	 * "25%") and a rate of 80 gives -20; the defense pair works the same way.
	 */
	public int getAttackBonus() {
		return getTemplate().getAttackRate() - 100;
	}

	public String getAttackBonusText() {
		return (getTemplate().getAttackRate() - 100) + "%";
	}

	public int getDefenseBonus() {
		return getTemplate().getDefenseRate() - 100;
	}

	public String getDefenseBonusText() {
		return (getTemplate().getDefenseRate() - 100) + "%";
	}

	/**
	 * Empty unless both troop info and description are set; the subtitle is wrapped with the
	 * description's colour value.
	 */
	public String getTitleHtml() {
		String content = "";
		final TroopInfo info = getTroopInfo();
		final TroopDesc desc = getTroopDesc();
		if (info != null && desc != null) {
			content = info.getSubtitle();
			content = "<font color='" + desc.getColor() + "'>" + content
					+ "</font>";
		}
		return content;
	}

	/**
	 * Same wrapping as getTitleHtml, but with the troop info's description text.
	 */
	public String getDescHtml() {
		String content = "";
		final TroopInfo info = getTroopInfo();
		final TroopDesc desc = getTroopDesc();
		if (info != null && desc != null) {
			content = info.getDesc();
			content = "<font color='" + desc.getColor() + "'>" + content
					+ "</font>";
		}
		return content;
	}

	/**
	 * New list of the selected slot items in slot order; the slot list itself is not changed.
	 */
	public List selectedSkills() {
		final List result = new ArrayList();
		final List sklist = getSlots();
		for (final Iterator it = sklist.iterator(); it.hasNext();) {
			final HeroSkillItem item = (HeroSkillItem) it.next();
			if (item.isSelected()) {
				result.add(item);
			}
		}
		return result;
	}

	/**
	 * The hero's skill slots as icon markers, one "#skill_type_N#" per slot, N the main type it
	 * takes; "" without slots.
	 */
	public String getSkillSlot() {
		final StringBuilder sb = new StringBuilder();
		for (final Iterator it = getSlots().iterator(); it.hasNext();) {
			final SkillBase base = ((HeroSkillItem) it.next()).getSkillBase();
			// A slot without a skill base adds no marker.
			if (base != null) {
				sb.append("#skill_type_").append(base.getId()).append("#");
			}
		}
		return sb.toString();
	}

	/**
	 * Compares troop info attack with the levelCache value at (1423, 1), the same threshold
	 * canEquipMore uses; troop info must be set.
	 */
	public boolean isSkillUnlocked() {
		return getTroopInfo().getAttack() >= CacheMgr.levelCache.getValue(
				1423, 1);
	}

	// 装备非空且全部就绪时为true
	public boolean isEquipsFilled() {
		// An empty list counts as not filled, so a hero with no equips is never identified.
		if (equips != null && equips.size() != 0) {
			for (final Iterator it = equips.iterator(); it.hasNext();) {
				if (!((ArmProp) it.next()).isFilled()) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Also true when equips are empty or null, since isEquipsFilled is false then.
	 */
	public boolean canEquipMore() {
		return getTroopInfo().getAttack() >= CacheMgr.levelCache.getValue(
				1423, 1)
				&& !isEquipsFilled();
	}

	/**
	 * Unlike canEvolve, this compares against the template's need count and also requires that the
	 * hero is not occupied.
	 */
	public boolean canAdvance() {
		return getTemplate().isUpgradable() && !isOccupied()
				&& getCityId() >= getTemplate().getNeedCount();
	}

	/**
	 * Two-part hint: the success wording and +bonusUp in k7_color12, then after "&emsp" the
	 * failure wording and -bonusDown in k7_color15.
	 */
	public String getInheritHint() {
		final StringBuilder sb = new StringBuilder();
		sb.append("传承")
				.append("<font color='"
						+ GameContext.getInstance().getColorString(
								R.color.k7_color12) + "'>成功</font>")
				.append("的潜质")
				.append("<font color='"
						+ GameContext.getInstance().getColorString(
								R.color.k7_color12) + "'>"
								+ "+" + getTemplate().getBonusUp()
						+ "</font>")
				.append("&emsp 传承")
				.append("<font color='"
						+ GameContext.getInstance().getColorString(
								R.color.k7_color15) + "'>失败</font>")
				.append("的潜质")
				.append("<font color='"
						+ GameContext.getInstance().getColorString(
								R.color.k7_color15)
						+ "'>" + "-" + getTemplate().getBonusDown()
						+ "</font>");
		return sb.toString();
	}

	/**
	 * Copies from d field by field, sharing its slot, rune slot, equip, troop and template
	 * objects; a null d changes nothing. exp is left as it was, and the method returns this.
	 */
	public Officer copyFrom(final Officer d) {
		if (d != null) {
			this.setId(d.getId());
			this.setType(d.getType());
			this.setCityId(d.getCityId());
			this.setLevel(d.getLevel());
			this.setTimestamp(d.getTimestamp());
			this.setSlots(d.getSlots());
			this.setRuneSlots(d.getRuneSlots());
			this.setCount(d.getCount());
			this.endTime = d.endTime;
			// A null equips list on d becomes a new empty list here.
			this.equips = d.equips == null ? new ArrayList() : d.equips;
			this.setTroopInfo(d.getTroopInfo());
			this.setState(d.getState());
			this.setRank(d.getRank());
			this.setTroopDesc(d.getTroopDesc());
			this.setTemplate(d.getTemplate());
			this.upgradeCount = d.upgradeCount;
		}
		return this;
	}

	/**
	 * The hero's evolve stage as its stars (ArmyOrderComparator): the value is the stage, getRank.
	 */
	public IndexedLabel getStar() {
		IndexedLabel star = new IndexedLabel();
		star.setValue(getRank());
		return star;
	}

	/**
	 * Orders by troop attack descending, then rank descending, then city id descending, e.g. equal
	 * attack with ranks 2 and 5 puts the rank 5 hero first; a non-Officer argument throws
	 * ClassCastException.
	 */
	public int compareTo(final Object obj) {
		final Officer other = (Officer) obj;
		int result;
		if (getTroopInfo().getAttack() == other.getTroopInfo().getAttack()) {
			if (getRank() == other.getRank()) {
				result = other.getCityId() - getCityId();
			} else {
				result = other.getRank() - getRank();
			}
		} else {
			result = other.getTroopInfo().getAttack() - getTroopInfo().getAttack();
		}
		return result;
	}

	/**
	 * Equal only for the same class and the same id; all other fields are ignored.
	 */
	@Override
	public boolean equals(final Object obj) {
		boolean result = true;
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Officer other = (Officer) obj;
		if (id != other.getId()) {
			result = false;
		}
		return result;
	}

	/**
	 * Sum of the amounts of every entry whose id equals the prop's id, e.g. entries (id 4, 10) and
	 * (id 4, 5) give 15 for prop id 4; an option with no item or no entries gives 0.
	 */
	private static int sumBonus(final ArmProp armProp, final ExchangeOption option) {
		int totalBonus = 0;
		if (option.hasItem()) {
			final List entries = option.getEntries();
			if (entries != null && entries.size() != 0) {
				final List bonusList = option.getEntries();
				Bonus bonus;
				for (final Iterator i = bonusList.iterator(); i.hasNext();) {
					bonus = (Bonus) i.next();
					if (bonus.getId() == armProp.getId()) {
						totalBonus += bonus.getAmount();
					}
				}
			}
		}
		return totalBonus;
	}

	/**
	 * A null avatar gives null; otherwise the profile must be present. Each profile getter feeds
	 * the setter beside it even where the names differ, so a change must keep these pairs as
	 * written. exp is not set and stays 0.
	 */
	public static Officer fromData(final Avatar data) throws GameException {
		Officer result = null;
		if (data != null) {
			final ProfileInfo pi = data.getProfile();
			result = new Officer(pi.getTimestamp(), pi.getLevel(), pi.getExp());
			result.setCityId(pi.getVip());
			result.setLevel(pi.getGold());
			result.setTimestamp(pi.getLastLogin());
			result.setCount(pi.getRank());
			// the stage (getRank: the evolve stage and its stars) is the profile's rank too
			result.setRank(pi.getRank());
			result.endTime = pi.getPower();
			result.upgradeCount = pi.getScore();
			result.setState(pi.getCoin());
			result.equips = ArmProp.fromList(pi.getHeroes()); // 武将装备
			result.setSlots(HeroSkillItem.fromList(pi.getItems())); // 技能
			result.setRuneSlots(RuneSlot.fromList(pi.getBuildings()));
		}
		return result;
	}

	/**
	 * The experience the hero has gathered within its level.
	 */
	public int getExp() {
		return exp;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	/**
	 * The experience within the level, as a battle's gain adds to it (HeroEntryManager.applyDeltas).
	 */
	public int getBonus() {
		return exp;
	}

	public void setBonus(int bonus) {
		this.exp = bonus;
	}

	/**
	 * The hero goes on a task (a troop it leads): it is occupied (state 2) until an update of it
	 * comes.
	 */
	public void applyTask(long taskId) {
		setState(2);
	}

	/**
	 * When the hero's running upgrade ends, in seconds.
	 */
	public int getEndTime() {
		return endTime;
	}

	/**
	 * Stored as int seconds; the long is narrowed by a cast.
	 */
	public void setEndTime(long endTime) {
		this.endTime = (int) endTime;
	}

	/**
	 * Returns the live list when set, so changes made through it reach the hero; while equips is
	 * null a new empty list is returned each time and changes to it are lost.
	 */
	public List getEquips() {
		return equips == null ? new ArrayList() : equips;
	}

	/**
	 * False at the first unfilled slot below the required level, e.g. an unfilled slot at level 2
	 * against a requirement of 3.
	 */
	public boolean meetsRequirement(final RuneSlot req) {
		boolean result = true;
		final List list = runeSlots;
		for (final Iterator it = list.iterator(); it.hasNext();) {
			final RuneSlot slot = (RuneSlot) it.next();
			// Filled slots never fail the check, and an empty rune slot list passes.
			if (!slot.isSlotFilled() && slot.getLevel() < req.getLevel()) {
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * An option without an item is never usable, and one whose first entry has quality above 0 is
	 * usable at once.
	 */
	public boolean hasUsableBonus(final ExchangeOption ep) {
		boolean result = false;
		if (ep.hasItem()) {
			final List entries = ep.getEntries();
			// 无条目或首项品质不大于0时，看装备是否有加成
			if (entries == null || entries.size() == 0
					|| ((Bonus) ep.getEntries().get(0)).getQuality() <= 0) {
				final List equips = getEquips();
				Iterator it;
				for (it = equips.iterator(); it.hasNext();) {
					if (sumBonus((ArmProp) it.next(), ep) != 0) {
						return true;
					}
				}
				return false;
			}
			result = true;
		}
		return result;
	}

	/**
	 * The rune slot with the same id as the given one, or null.
	 */
	public RuneSlot findSlot(final RuneSlot req) {
		for (final Iterator it = runeSlots.iterator(); it.hasNext();) {
			final RuneSlot slot = (RuneSlot) it.next();
			if (slot.getId() == req.getId()) {
				return slot;
			}
		}
		return null;
	}

	/**
	 * Returns the first rune slot whose level equals the request, or null.
	 */
	public RuneSlot findSkill(final RuneSlot req) {
		RuneSlot result = null;
		for (final Iterator it = runeSlots.iterator(); it.hasNext();) {
			final RuneSlot skill = (RuneSlot) it.next();
			if (skill.getLevel() == req.getLevel()) {
				result = skill;
				break;
			}
		}
		return result;
	}

	/**
	 * recv's template sets the thresholds; this hero must not be occupied, must have a different
	 * id, and must reach them with its troop attack, rank and city id.
	 */
	public boolean canInherit(final Officer recv) {
		return !isOccupied()
				&& getId() != recv.getId()
				&& getTroopInfo().getAttack() >= recv.getTemplate()
						.getNeedAttack()
				&& getRank() >= recv.getTemplate().getNeedRank()
				&& getCityId() >= recv.getTemplate().getNeedDefense();
	}

	/**
	 * One Integer per equip, in equip order: the prop's own bonus against officer (when given)
	 * plus the summed entries of each option that has an item; base, extra1 and extra2 must be
	 * non-null.
	 */
	public List computeBonuses(final Officer officer, final ExchangeOption base,
			final ExchangeOption extra1, final ExchangeOption extra2) {
		int index;
		final List list = new ArrayList();
		final List equips = getEquips();
		for (final Iterator i = equips.iterator(); i.hasNext();) {
			final ArmProp armProp = (ArmProp) i.next();
			index = 0;
			if (officer != null) {
				index += armProp.calcBonus(officer, officer.getTemplate());
			}
			if (base.hasItem()) {
				index += sumBonus(armProp, base);
			}
			if (extra1.hasItem()) {
				index += sumBonus(armProp, extra1);
			}
			if (extra2.hasItem()) {
				index += sumBonus(armProp, extra2);
			}
			// Caps the total, e.g. 40 + 30 + 20 + 20 = 110 is stored as 100.
			if (index > 100) {
				index = 100;
			}
			list.add(Integer.valueOf(index));
		}
		return list;
	}

	/**
	 * Updates existing equips in place by matching id, copying required, current and flag. Status
	 * entries with no matching equip are dropped, not added; a null statusList does nothing.
	 */
	public void applyEquips(final List statusList) {
		if (statusList != null) {
			if (equips == null) {
				equips = new ArrayList();
			}
			outer: for (final Iterator statusIt = statusList.iterator(); statusIt
					.hasNext();) {
				final ArmProp data = (ArmProp) statusIt.next();
				for (final Iterator equiptIt = equips.iterator(); equiptIt
						.hasNext();) {
					final ArmProp prop = (ArmProp) equiptIt.next();
					if (prop.getId() == data.getId()) {
						if (data != null) {
							prop.setId(data.getId());
							prop.setRequired(data.getRequired());
							prop.setCurrent(data.getCurrent());
							prop.setFlag(data.getFlag());
						}
						continue outer;
					}
				}
			}
		}
	}

	/**
	 * State 0 reads standby when the hero's timestamp equals the session city's building id and
	 * stationed otherwise; states 1 and 2 read defending the city and in battle (only 2 uses
	 * k7_color8); any other state gives "".
	 */
	public String getStatusText() {
		String result = "";
		switch (state) {
		case 0:
			if (GameSession.cityInfo != null
					&& getTimestamp() == GameSession.cityInfo.getBuildingId()) {
				result = "<font color='"
						+ GameContext.getInstance().getColorString(R.color.k7_color1)
						+ "'>待命中</font>";
			} else {
				result = "<font color='"
						+ GameContext.getInstance().getColorString(R.color.k7_color1)
						+ "'>驻扎中</font>";
			}
			break;
		case 1:
			// 守城
			result = "<font color='"
					+ GameContext.getInstance().getColorString(R.color.k7_color1)
					+ "'>守城中</font>";
			break;
		case 2:
			// 作战
			result = "<font color='"
					+ GameContext.getInstance().getColorString(R.color.k7_color8)
					+ "'>作战中</font>";
			break;
		}
		return result;
	}

	/**
	 * Feeds each evolution row for this type and rank into Reward3 as (level, item id, count);
	 * getEvolveHint reads the built list as ItemDisplay items.
	 */
	public List collectRequirements() {
		final List p = CacheMgr.evolutionCache.findEvolutions(getType(),
				getRank());
		Reward3 r;
		r = new Reward3();
		EvolutionDef evol;
		for (final Iterator it = p.iterator(); it.hasNext();) {
			evol = (EvolutionDef) it.next();
			r.add(evol.getLevel(), evol.getItemId(), evol.getCount());
		}
		return r.build();
	}

	/**
	 * For each requirement with have below need, prices the shortfall from the discount cache and
	 * the matching item, and reports the percentage saved or overspent against the shop price as
	 * 100 - disc. Items not found by name are left out.
	 */
	public String getEvolveHint() {
		final List p = collectRequirements();
		final StringBuffer sb = new StringBuffer();
		for (final Iterator i = p.iterator(); i.hasNext();) {
			final ItemDisplay def = (ItemDisplay) i.next();
			if (def.getHave() < def.getNeed()) {
				final int lack = def.getNeed() - def.getHave();
				final int disc = CacheMgr.discountCache.getDiscountPercent(lack);
				final ItemAction item = findEvolution(def.getName());
				if (item != null) {
					// Truncated toward zero, e.g. lack 3, disc 80 and required level 10 give 24,
					// with the text showing 20% saved.
					final int cost = (int) ((float) lack * disc * item.getRequiredLevel() / 100f);
					sb.append(
							"<font color='"
									+ GameContext.getInstance().getColorString(
											R.color.k7_color8)
									+ "'>" + String.valueOf(lack) + "</font>")
							.append("个" + item.getName())
							.append("就可以进化了!您可以花费")
							.append("<font color='"
									+ GameContext.getInstance().getColorString(
											R.color.k7_color8)
									+ "'>" + String.valueOf(cost) + "</font>")
							.append("元宝(")
							.append("<font color='"
									+ GameContext.getInstance().getColorString(
											R.color.k7_color7)
									+ "'>"
									+ ("比商店价格" + ((100 - disc) >= 0 ? "节省"
											: "多花") + Math.abs(100 - disc)
											+ "%") + "</font>")
							.append(")补充")
							.append("<font color='"
									+ GameContext.getInstance().getColorString(
											R.color.k7_color8)
									+ "'>" + String.valueOf(lack) + "</font>")
							.append("个" + item.getName() + "直接进化");
				}
			}
		}
		// The prefix is added only when at least one shortfall line was written, so "" means
		// nothing is missing.
		if (sb.length() > 0) {
			sb.insert(0, "该将领还差");
		}
		return sb.toString();
	}

	/**
	 * First item among this type and rank's evolution rows whose name equals name; a cache failure
	 * is printed and that row is skipped; no match gives null.
	 */
	private ItemAction findEvolution(final String name) {
		final List p = CacheMgr.evolutionCache.findEvolutions(getType(),
				getRank());
		for (final Iterator i = p.iterator(); i.hasNext();) {
			final EvolutionDef def = (EvolutionDef) i.next();
			try {
				final ItemAction item = (ItemAction) CacheMgr.itemCache.get(
						def.getItemId());
				if (item.getName().equals(name)) {
					return item;
				}
			} catch (final GameException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * True when every equip's current value reaches its required value; no equips gives true,
	 * unlike isEquipsFilled.
	 */
	public boolean isAllReady() {
		for (final Iterator it = getEquips().iterator(); it.hasNext();) {
			final ArmProp prop = (ArmProp) it.next();
			if (prop.getCurrent() < prop.getRequired()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Base cost is base*(the template's full stamina)/100 rounded up if fractional. The
	 * surcharge is (multi-1)*cost*rate/100 rounded up, with multi capped at max level, e.g.
	 * cost 10, upgradeCount 2, rate 50 gives 10+10 = 20. The first upgrade has no surcharge.
	 */
	public int calcCost() {
		final float tmp = (CacheMgr.gameConfig.getBaseCost() * getTemplate()
				.getMaxStamina()) / 100;
		int cost = (int) tmp;
		cost = tmp > cost ? cost + 1 : cost;
		int multi = upgradeCount + 1;
		if (multi > CacheMgr.gameConfig.getMaxLevel()) {
			multi = CacheMgr.gameConfig.getMaxLevel();
		}
		// e.g. cost 7, multi 3, rate 15: 2 * 7 * 0.15 = 2.1, rounded up to 3, for a total of 10.
		final float tmp1 = (multi - 1) * cost
				* (CacheMgr.gameConfig.getRate() / 100f);
		int tmp2 = (int) tmp1;
		tmp2 = tmp1 > tmp2 ? tmp2 + 1 : tmp2;
		cost = cost + tmp2;
		return cost;
	}

	/**
	 * New list holding the same ArmProp objects: changing a prop changes the hero's, but adding to
	 * the list does not.
	 */
	public List copyEquips() {
		final List result = new ArrayList();
		for (final Iterator it = getEquips().iterator(); it.hasNext();) {
			final ArmProp prop = (ArmProp) it.next();
			result.add(prop);
		}
		return result;
	}

	@Override
	public int getCount() {
		// Once its recovery end has passed, the stamina is full: the template's maximum. endTime
		// is in seconds and server time in milliseconds. 1000l keeps the product long, because an
		// int overflows past about 2.1 million seconds.
		if (GameContext.getServerTime() >= (endTime * 1000l) && getTemplate() != null) {
			return getTemplate().getMaxStamina();
		} else {
			// Before the end time, or with no template, the stored count is returned.
			return super.getCount();
		}
	}

	/**
	 * Slots are copied item by item. Equips get a new list holding the same objects. Count takes
	 * getCount(), so a full stamina may be stored.
	 */
	public Officer duplicate() {
		final Officer result = new Officer();
		result.setId(getId());
		result.setType(getType());
		result.setCityId(getCityId());
		result.setLevel(getLevel());
		result.setTimestamp(getTimestamp());
		List list = new ArrayList();
		for (Iterator it = getSlots().iterator(); it.hasNext();) {
			list.add(((HeroSkillItem) it.next()).copy());
		}
		result.setSlots(list);
		result.setRuneSlots(getRuneSlots());
		result.setCount(getCount());
		result.endTime = endTime;
		list = new ArrayList();
		for (Iterator it = getEquips().iterator(); it.hasNext();) {
			list.add(it.next());
		}
		result.equips = list;
		result.setTroopInfo(getTroopInfo());
		result.setState(getState());
		result.setRank(getRank());
		result.setTroopDesc(getTroopDesc());
		result.setTemplate(getTemplate());
		result.upgradeCount = upgradeCount;
		result.exp = exp;
		return result;
	}

	/**
	 * Request entry carrying this hero's id and type, with arg as the index.
	 */
	public ItemEntry2 toRequest(final int arg) {
		return new ItemEntry2().setId(getId()).setType(getType())
				.setIndex(arg);
	}

	/**
	 * The names of the hero's growth props (its equips), one space apart; "" while it has none.
	 */
	public String getEquipNames() {
		final StringBuilder names = new StringBuilder();
		for (final Iterator it = getEquips().iterator(); it.hasNext();) {
			// Uses each prop's type entry rather than its skill, unlike equipNames; props without
			// a type are skipped.
			final SkillDef prop = ((ArmProp) it.next()).getPropType();
			if (prop != null) {
				names.append(names.length() > 0 ? " " : "").append(prop.getName());
			}
		}
		return names.toString();
	}
}
