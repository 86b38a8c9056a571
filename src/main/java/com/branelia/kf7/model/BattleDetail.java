package com.branelia.kf7.model;

import com.branelia.kf7.proto.BattleDetailMsg;

import java.io.Serializable;

/**
 * The outcome of a finished battle (BattleInfo.getDetail): the id of the detail and the player
 * who won.
 */
public final class BattleDetail implements Serializable {
	private long id;
	private int winnerId;

	public static BattleDetail fromMessage(BattleDetailMsg msg) {
		BattleDetail detail = new BattleDetail();
		detail.id = msg.getId();
		detail.winnerId = msg.getWinnerId();
		return detail;
	}

	public final long getId() {
		return id;
	}

	public final int getWinnerId() {
		return winnerId;
	}
}
