/*
 * Decodes a leave reply: parseBody merges the bytes into a LeaveResp, used as its own schema, and
 * keeps its battle info and battle state for the two getters.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.proto.BattleInfo;
import com.branelia.kf7.proto.BattleStateMessage;
import com.branelia.kf7.proto.LeaveResp;

public final class LeaveResponse extends ErrorDetail {
	/**
	 * Both fields stay null until parseBody has run.
	 */
	private BattleInfo battleInfo;
	private BattleStateMessage battleState;

	public final BattleInfo getBattleInfo() {
		return this.battleInfo;
	}

	public final BattleStateMessage getBattleState() {
		return this.battleState;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		LeaveResp message = new LeaveResp();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.battleInfo = message.getBattleInfo();
		this.battleState = message.getBattleState();
	}
}
