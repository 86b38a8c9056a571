package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.PlayerInfo;
import com.branelia.kf7.proto.SyncDataMessage;

/**
 * The battle a duel or massacre fought and what it brought, as the attacks' replies carry them
 * (the battle data and the reward header).
 */
public final class DuelAttackResponse extends ErrorDetail {
	private PlayerInfo battleData;
	private Reward3 playerInfo;

	public final PlayerInfo getBattleData() {
		return battleData;
	}

	public final Reward3 getPlayerInfo() {
		return playerInfo;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		SyncDataMessage message = new SyncDataMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		battleData = message.getPlayerInfo();
		playerInfo = Reward3.fromMessage(message.getPosition());
	}
}
