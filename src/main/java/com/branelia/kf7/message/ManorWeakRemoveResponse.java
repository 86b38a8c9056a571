/*
 * Decodes a weak-remove reply: the reward is kept for getManorInfo and the building, parsed into a
 * CityInfo, is copied into GameSession.cityInfo.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.CityInfo;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.ManorWeakRemoveResp;

public final class ManorWeakRemoveResponse extends ErrorDetail {
	

	public final Reward3 getManorInfo() {
		return manorInfo;
	}

	private Reward3 manorInfo;
	@Override
	public final void parseBody(byte[] data) throws GameException {
		ManorWeakRemoveResp resp = new ManorWeakRemoveResp();
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		manorInfo = Reward3.fromMessage(resp.getReward());
		// copyFrom is called on the existing session object, so the session keeps its own instance
		// rather than cb.
		CityInfo cb = CityInfo.parse(resp.getBuilding());
	    GameSession.cityInfo.copyFrom(cb);
	}
}
