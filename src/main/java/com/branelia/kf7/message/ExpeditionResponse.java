package com.branelia.kf7.message;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ProductionTask;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.ExpeditionResp;
import com.dyuproject.protostuff.ProtobufIOUtil;

/**
 * The reply to a dispatch against a fief: what the player paid or got, with the march's cost
 * and seconds; the marching troop's record goes into the player's fief records, as
 * ManorMoveTroopResponse does.
 */
public final class ExpeditionResponse extends ErrorDetail {
	private Reward3 reward;

	public final Reward3 getReward() {
		return reward;
	}

	@Override
	public final void parseBody(byte[] data) throws GameException {
		ExpeditionResp resp = new ExpeditionResp();
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		reward = Reward3.fromMessage(resp.getReward());
		reward.setMarch(resp.getCost(), resp.getTime());
		if (resp.hasTask()) {
			GameSession.fiefManager.applyUpdate(null, ProductionTask.fromMessage(resp.getTask()));
		}
	}
}
