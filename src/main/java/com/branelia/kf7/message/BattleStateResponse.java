/*
 * Decodes a battle-state reply into a Reward3, a BuildingOrder and an integer state code, with no
 * side effects outside the object; the getters return null and zero until parseBody has run.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.BuildingOrder;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.BattleStateMessage;

public final class BattleStateResponse extends ErrorDetail {
	private Reward3 playerInfo;
	private BuildingOrder stateInfo;
	private int stateCode;

	public final BuildingOrder getStateInfo() {
		return this.stateInfo;
	}

	@Override
	public final void parseBody(byte[] buffer) throws GameException {
		BattleStateMessage message = new BattleStateMessage();
		// The message instance serves as its own protostuff schema.
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.playerInfo = Reward3.fromMessage(message.getPlayerInfo());
		this.stateInfo = BuildingOrder.fromProto(message.getStateInfo());
		this.stateCode = message.getStateCode();
	}

	public final int getStateCode() {
		return this.stateCode;
	}
}
