package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.util.ArmyText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TroopInfo implements Serializable {
	private int id;
	private String desc;
	private String icon;
	private String model;
	private int attack;
	private int defense;
	private int hp;
	private String skill;
	private String skill2;
	private String title;
	private String subtitle;
	private String remark;
	private int levelReq;
	private String color;

	/**
	 * Fields are read in this fixed order, so the text layout must match it. A null text throws
	 * NullPointerException from StringBuilder.
	 */
	public static TroopInfo parse(final String text) {
		final TroopInfo info = new TroopInfo();
		final StringBuilder sb = new StringBuilder(text);
		int tmp;
		info.id = ArmyText.readInt(sb);
		info.desc = ArmyText.readString(sb);
		info.icon = ArmyText.readString(sb);
		info.model = ArmyText.readString(sb);
		tmp = ArmyText.readInt(sb);
		info.attack = tmp;
		// hp is read before defense, which follows the text layout and not the field order.
		tmp = ArmyText.readInt(sb);
		info.hp = tmp;
		tmp = ArmyText.readInt(sb);
		info.defense = tmp;
		info.skill = ArmyText.readString(sb);
		info.skill2 = ArmyText.readString(sb);
		info.title = ArmyText.readString(sb);
		info.subtitle = ArmyText.readString(sb);
		info.remark = ArmyText.readString(sb);
		tmp = ArmyText.readInt(sb);
		info.levelReq = tmp;
		info.color = ArmyText.readString(sb);
		return info;
	}

	/**
	 * The info of each troop id, in order, from the title cache. An unknown id throws.
	 */
	public static List fromProtoList(final List ids) throws GameException {
		final List result = new ArrayList();
		for (final Iterator it = ids.iterator(); it.hasNext();) {
			result.add(CacheMgr.titleCache.get(((Integer) it.next()).intValue()));
		}
		return result;
	}

	/**
	 * 兵种ID
	 */
	public int getId() {
		return id;
	}

	/**
	 * 描述
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * 兵种图标
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * 模型id
	 */
	public String getModel() {
		return model;
	}

	/**
	 * 攻击力
	 */
	public int getAttack() {
		return attack;
	}

	/**
	 * 防御力
	 */
	public int getDefense() {
		return defense;
	}

	/**
	 * 技能1
	 */
	public String getSkill() {
		return skill;
	}

	/**
	 * 技能2
	 */
	public String getSkill2() {
		return skill2;
	}

	/**
	 * 兵种全称
	 */
	/**
	 * The "#RRGGBB" colour its name is shown in (the last column); white when the row has none.
	 */
	public String getColor() {
		return color == null || color.length() == 0 ? "#FFFFFF" : color;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * The name a hero of this kind shows: the full name.
	 */
	public String getName() {
		return title;
	}

	/**
	 * 兵种简称
	 */
	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * 注解
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * 所需等级
	 */
	public int getLevelReq() {
		return levelReq;
	}
}
