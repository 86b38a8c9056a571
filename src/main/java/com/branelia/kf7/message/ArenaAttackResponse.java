package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ArenaBattle;
import com.branelia.kf7.proto.ArenaBattleMsg;

/**
 * The reply to a challenge of the arena: the battle it fought.
 */
public final class ArenaAttackResponse extends ErrorDetail {
	private ArenaBattle battle;

	public final ArenaBattle getBattle() {
		return battle;
	}

	@Override
	protected final void parseBody(byte[] buffer) throws GameException {
		ArenaBattleMsg msg = new ArenaBattleMsg();
		ProtobufIOUtil.mergeFrom(buffer, msg, msg);
		battle = ArenaBattle.parse(msg);
	}
}
