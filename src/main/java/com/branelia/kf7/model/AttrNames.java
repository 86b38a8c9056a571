package com.branelia.kf7.model;

/**
 * The names of a troop's attributes, by the attribute numbers that bonus entries (BonusEntry's
 * type) and skill stats (LevelStat) use.
 */
public final class AttrNames {
	private static final String[] LABELS = { "", "生命", "魔法防御", "射程", "魔法攻击", "近战攻击",
			"近战防御", "穿刺攻击", "穿刺防御", "攻击耗粮", "暴击", "", "", "", "", "免暴", "", "", "",
			"粮草消耗" };

	private AttrNames() {
	}

	/**
	 * The attribute's name; "" for a number without one.
	 */
	public static String label(int attr) {
		return attr > 0 && attr < LABELS.length ? LABELS[attr] : "";
	}
}
