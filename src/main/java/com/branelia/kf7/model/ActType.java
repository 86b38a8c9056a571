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

	public static ActType parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		ActType act = new ActType();
		act.id = ArmyText.readInt(sb);
		act.type = ArmyText.readInt(sb);
		act.requiredPoints = ArmyText.readInt(sb);
		act.closed = ArmyText.readInt(sb) == 1;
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
}
