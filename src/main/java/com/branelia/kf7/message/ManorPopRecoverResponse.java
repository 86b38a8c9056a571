/*
 * Decodes a population-recover reply into a reward and a parsed CityInfo, both exposed by getters.
 * Unlike the responses that call copyFrom, this one does not copy the building into
 * GameSession.cityInfo.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.CityInfo;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.ManorPopRecoverResp;

public final class ManorPopRecoverResponse extends ErrorDetail {
	

	public final Reward3 getManorInfo() {
		return manorInfo;
	}
	public final CityInfo getFief () {
		return fief;
	}
	private Reward3 manorInfo;
	private CityInfo fief;
	@Override
	public final void parseBody(byte[] data) throws GameException {
		ManorPopRecoverResp resp = new ManorPopRecoverResp();
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		manorInfo = Reward3.fromMessage(resp.getReward());
		fief = CityInfo.parse(resp.getBuilding());
	}

}
