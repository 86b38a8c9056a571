package com.branelia.kf7.model;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.Vector2;

/**
 * A hero of one side of an arena battle (ArenaBattle's teams, ArenaRecord's rounds): the hero's
 * card, its id in its owner's list (getUserId) and whether it fell in the battle.
 */
public final class ArenaPlayer extends BaseEntry {
	/** The team's type of a hero that fell. */
	public static final int FELL = 1;

	private ArenaPlayer(long id, int type, int templateId) throws GameException {
		super(id, type, templateId);
	}

	/** A null proto gives null. */
	public static ArenaPlayer fromProto(Vector2 proto) throws GameException {
		if (proto == null)
			return null;
		return new ArenaPlayer(proto.getId().longValue(), proto.getType() == null ? 0 : proto.getType().intValue(),
				proto.getFindex().intValue());
	}
}
