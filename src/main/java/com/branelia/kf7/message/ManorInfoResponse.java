/*
 * Decodes a manor-info reply, keeping the reward as manorInfo and pushing the building and storage
 * parts straight into GameSession, so parsing also changes shared session state.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.CityInfo;
import com.branelia.kf7.model.FoodStore;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.ManorInfoResp;

public final class ManorInfoResponse extends ErrorDetail {
	

	public final Reward3 getManorInfo() {
		return manorInfo;
	}

	private Reward3 manorInfo;
	@Override
	protected final void parseBody(byte[] data) throws GameException {
		ManorInfoResp resp = new ManorInfoResp();
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		manorInfo = Reward3.fromMessage(resp.getReward());
		// cityInfo is updated in place through copyFrom, so existing references to it see the
		// change; territoryData is replaced with a new object instead.
		GameSession.cityInfo.copyFrom(CityInfo.parse(resp.getBuilding()));
		GameSession.territoryData = FoodStore.parse(resp.getStorage());
	}
}
