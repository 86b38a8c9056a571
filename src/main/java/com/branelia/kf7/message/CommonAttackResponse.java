package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.PlayerInfo;
import com.branelia.kf7.proto.SyncDataMessage;

/**
 * The battle the attack fought and what it won, in the body of BattleEnterResponse (the battle
 * data and the reward header).
 */
public final class CommonAttackResponse extends ErrorDetail {
	private PlayerInfo battleData;
	private Reward3 reward;

	public final PlayerInfo getBattleData() {
		return battleData;
	}

	public final Reward3 getReward() {
		return reward;
	}

	@Override
	protected final void parseBody(byte[] buffer) throws GameException {
		SyncDataMessage message = new SyncDataMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		battleData = message.getPlayerInfo();
		reward = Reward3.fromMessage(message.getPosition());
		// the heroes who fought take their gains, as BattleEnterResponse has them
		GameSession.cityStore.applyDeltas(battleData.getCityData());
	}
}
