package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.HeroInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One equipment attribute of a hero: its id (a key of the arm prop cache), value, current and
 * required progress, and a flag that is non-zero while something is equipped.
 */
public final class ArmProp extends DataUtil implements CommanderBonus {
	private int id;
	private int value;
	private int current;
	private int required;
	private int flag;

	/**
	 * One prop per entry, in order; a null list gives an empty list.
	 */
	public static List fromList(List infos) {
		List result = new ArrayList();
		if (infos != null) {
			for (Iterator it = infos.iterator(); it.hasNext();) {
				HeroInfo info = (HeroInfo) it.next();
				ArmProp prop = new ArmProp();
				prop.id = info.getId();
				prop.value = info.getValue().intValue();
				prop.current = info.getCurrent();
				prop.required = info.getRequired();
				prop.flag = info.getFlag();
				result.add(prop);
			}
		}
		return result;
	}

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	/**
	 * The kind of troop the prop adds to: its id.
	 */
	public final int getType() {
		return id;
	}

	public final int getValue() {
		return value;
	}

	public final int getCurrent() {
		return current;
	}

	public final void setCurrent(int current) {
		this.current = current;
	}

	public final int getRequired() {
		return required;
	}

	public final void setRequired(int required) {
		this.required = required;
	}

	public final int getFlag() {
		return flag;
	}

	public final void setFlag(int flag) {
		this.flag = flag;
	}

	public final boolean isFilled() {
		return flag != 0;
	}

	/**
	 * The value the prop may reach, its required value.
	 */
	public final int getMaxValue() {
		return required;
	}

	public final SkillDef getPropType() {
		return getSkill();
	}

	/**
	 * Whether the prop is extended past its value: it is, while it is filled.
	 */
	public final boolean isExtendable() {
		return isFilled();
	}

	/**
	 * How far the prop is extended: its current value.
	 */
	public final int getExtendValue() {
		return current;
	}

	/**
	 * The definition of this prop, or null when the id is not in the arm prop cache.
	 */
	public final SkillDef getSkill() {
		try {
			return (SkillDef) CacheMgr.armPropCache.get(Integer.valueOf(id));
		} catch (GameException e) {
			return null;
		}
	}

	/**
	 * Bonus, in percent, that inheriting from the given material adds to this prop: the
	 * material's ratio when it carries a prop with the same id, else 0.
	 */
	public final int calcBonus(Officer material, HeroProp template) {
		if (template == null) {
			return 0;
		}
		for (Iterator it = material.getEquips().iterator(); it.hasNext();) {
			if (((ArmProp) it.next()).id == id) {
				return template.getRatio();
			}
		}
		return 0;
	}

	/** The level of a prop of a kind of soldier (forArm); 0 for a hero's prop. */
	private int level;
	private int armId;

	/**
	 * The prop of a kind of soldier at a level, with the points reached in it: its maximum is
	 * the points that fill that level in the enhance table.
	 */
	public static ArmProp forArm(int armId, int id, int level, int value) {
		ArmProp prop = new ArmProp();
		prop.armId = armId;
		prop.id = id;
		prop.level = level;
		prop.value = value;
		ArmPropLevel row = CacheMgr.armEnhanceCache.getLevel(armId, id, level);
		prop.required = row == null ? value : row.getValue();
		return prop;
	}

	public final int getLevel() {
		return level;
	}

	/**
	 * The name of the prop (arm_prop.csv), "" when it is not there.
	 */
	public final String getName() {
		SkillDef def = getSkill();
		return def == null ? "" : def.getName();
	}

	/** Props are shown in the order of their ids. */
	public final int getSortOrder() {
		return id;
	}

	/**
	 * The enhance table's row of this prop's level: its cost; past the last level a row that costs
	 * nothing.
	 */
	public final ArmPropLevel getCost() {
		ArmPropLevel row = CacheMgr.armEnhanceCache.getLevel(armId, id, level);
		return row == null ? new ArmPropLevel() : row;
	}

	/**
	 * Whether the prop is the soldier kind's core prop (its first level says so).
	 */
	public final boolean isCore() {
		ArmPropLevel first = CacheMgr.armEnhanceCache.getLevel(armId, id, 1);
		return first != null && first.isCore();
	}

	/**
	 * The prop's value before any enhancement (its first level's base value).
	 */
	public final int getInitValue() {
		ArmPropLevel first = CacheMgr.armEnhanceCache.getLevel(armId, id, 1);
		return first == null ? 0 : first.getBase();
	}

	/**
	 * What enhancing has added: the points of every level passed and those reached in this one.
	 */
	public final int getEnhanceValue() {
		int sum = value;
		for (int l = 1; l < level; l++) {
			ArmPropLevel row = CacheMgr.armEnhanceCache.getLevel(armId, id, l);
			sum += row == null ? 0 : row.getValue();
		}
		return sum;
	}

	/**
	 * Whether the prop has filled its last level.
	 */
	public final boolean isMaxLevel() {
		return CacheMgr.armEnhanceCache.getLevel(armId, id, level + 1) == null && value >= required;
	}
}
