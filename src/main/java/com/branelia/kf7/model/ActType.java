/*
 * Holds one row of the bonus activity table: parse reads a text line column by column into the
 * fields, and the getters return them unchanged.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * A bonus activity (prop_bonus_client.csv): id, type, the activity points it needs, and whether
 * it is closed (1).
 */
public final class ActType {
	private int id;
	private int type;
	private int requiredPoints;
	private boolean closed;
	private int minLevel;
	private String name;
	private String icon;
	private String desc;
	private String content;

	public static ActType parse(String line) {
		// Every read below takes this one builder, so the order of the calls is the order of the
		// columns; moving one call moves every later field to a different column.
		StringBuilder sb = new StringBuilder(line);
		ActType act = new ActType();
		act.id = ArmyText.readInt(sb);
		act.type = ArmyText.readInt(sb);
		act.requiredPoints = ArmyText.readInt(sb);
		// Only a column equal to exactly 1 marks the activity closed; 0, 2 or any other value
		// leaves it open.
		act.closed = ArmyText.readInt(sb) == 1;
		// Optional trailing columns: minimum player level, name, icon, description, content.
		act.minLevel = ArmyText.readInt(sb);
		act.name = ArmyText.readString(sb);
		act.icon = ArmyText.readString(sb);
		act.desc = ArmyText.readString(sb);
		act.content = ArmyText.readString(sb);
		return act;
	}

	public final int getId() {
		return id;
	}

	public final int getType() {
		return type;
	}

	public final int getRequiredPoints() {
		return requiredPoints;
	}

	public final boolean isClosed() {
		return closed;
	}

	public final int getMinLevel() {
		return minLevel;
	}

	public final String getName() {
		return name;
	}

	public final String getIcon() {
		return icon;
	}

	public final String getDesc() {
		return desc;
	}

	public final String getContent() {
		return content;
	}
}
