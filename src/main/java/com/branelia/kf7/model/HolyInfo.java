package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * One holy fief of holy_fief.csv, keyed by its id (the tile key of its city): its kind (1 is the
 * holy capital, 3 a typed fief), type, zone and sort order, its names and description, the
 * template of its defense and the most helpers it takes; for its Demon Gate the drops' text, the
 * deck of its enemies (holy_enemy.csv) and the fewest soldiers that open it.
 */
public final class HolyInfo {
	private long id;
	private int kind;
	private int type;
	private int zone;
	private int sortOrder;
	private String name;
	private String displayName;
	private String subtitle;
	private String desc;
	private int templateId;
	private int maxHelpers;
	private String dropDesc;
	private int deckId;
	private int minSoldiers;

	/**
	 * Columns in this order: id, kind, type, zone, sort order, name, display name, subtitle,
	 * description, template id, most helpers, drops' text, deck id, fewest soldiers.
	 */
	public static HolyInfo parse(String line) {
		HolyInfo info = new HolyInfo();
		StringBuilder sb = new StringBuilder(line);
		info.id = ArmyText.readLong(sb);
		info.kind = ArmyText.readInt(sb);
		info.type = ArmyText.readInt(sb);
		info.zone = ArmyText.readInt(sb);
		info.sortOrder = ArmyText.readInt(sb);
		info.name = ArmyText.readString(sb);
		info.displayName = ArmyText.readString(sb);
		info.subtitle = ArmyText.readString(sb);
		info.desc = ArmyText.readString(sb);
		info.templateId = ArmyText.readInt(sb);
		info.maxHelpers = ArmyText.readInt(sb);
		info.dropDesc = ArmyText.readString(sb);
		info.deckId = ArmyText.readInt(sb);
		info.minSoldiers = ArmyText.readInt(sb);
		return info;
	}

	public final long getId() {
		return id;
	}

	public final int getKind() {
		return kind;
	}

	public final int getType() {
		return type;
	}

	public final int getZone() {
		return zone;
	}

	public final int getSortOrder() {
		return sortOrder;
	}

	public final String getName() {
		return name;
	}

	public final String getDisplayName() {
		return displayName;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final String getDesc() {
		return desc;
	}

	public final int getTemplateId() {
		return templateId;
	}

	public final int getMaxHelpers() {
		return maxHelpers;
	}

	public final String getDropDesc() {
		return dropDesc;
	}

	public final int getDeckId() {
		return deckId;
	}

	public final int getMinSoldiers() {
		return minSoldiers;
	}

	/** The seconds a holy city stays protected once taken; its table row gives none. */
	private int protectTime;

	public final int getProtectTime() {
		return protectTime;
	}
}
