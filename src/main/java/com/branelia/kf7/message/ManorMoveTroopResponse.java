/*
 * Decodes a troop-move reply and applies it to GameSession: the reward gains march cost and time,
 * the source family and task and then the target task go to fiefManager, and the building is
 * copied into cityInfo. Only manorInfo is exposed.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.CityInfo;
import com.branelia.kf7.model.FamilyInfo;
import com.branelia.kf7.model.ProductionTask;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.ManorMoveTroopResp;

public final class ManorMoveTroopResponse extends ErrorDetail {
	
	public final Reward3 getManorInfo() {
		return manorInfo;
	}

	private Reward3 manorInfo;
	private ProductionTask task;
	private FamilyInfo family;
	private CityInfo building;
	@Override
	public final void parseBody(byte[] data) throws GameException {
		ManorMoveTroopResp resp = new ManorMoveTroopResp();
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		manorInfo = Reward3.fromMessage(resp.getReward());
		manorInfo.setMarch(resp.getCost(), resp.getTime());
		task = ProductionTask.fromMessage(resp.getTask());
		family = FamilyInfo.fromResponse(resp.getFamily());
		GameSession.fiefManager.applyUpdate(family, task);
		// The task field is overwritten with the target task, so after parsing it holds the target
		// task; this second update passes no family.
		task = ProductionTask.fromMessage(resp.getTargetTask());
		GameSession.fiefManager.applyUpdate(null, task);
		building= CityInfo.parse(resp.getBuilding());
		GameSession.cityInfo.copyFrom(building);
		
	}
}
