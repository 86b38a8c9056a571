/*
 * Decodes a random-move reply and applies it to GameSession, exposing only the reward.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.CityInfo;
import com.branelia.kf7.model.FamilyInfo;
import com.branelia.kf7.model.ProductionTask;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.ManorRandomMoveResp;

public final class ManorRandomMoveResponse extends ErrorDetail {

	private Reward3 manorInfo;

	public final Reward3 getManorInfo() {
		return manorInfo;
	}

	@Override
	public final void parseBody(byte[] data) throws GameException {
		ManorRandomMoveResp resp = new ManorRandomMoveResp();
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		manorInfo = Reward3.fromMessage(resp.getReward());
		CityInfo building= CityInfo.parse(resp.getBuilding());
		// refresh runs before the family and task update, so that update lands on the refreshed
		// fief manager; the building parsed above is copied into cityInfo only at the end.
		GameSession.fiefManager.refresh();
		FamilyInfo family= FamilyInfo.fromResponse(resp.getFamily());
		ProductionTask task = ProductionTask.fromMessage(resp.getTask());
		GameSession.fiefManager.applyUpdate(family, task);
		GameSession.cityInfo.copyFrom(building);
	}
}
