/*
 * Decodes a manor-state reply into a reward and a CityInfo exposed through getManorInfo and
 * getFief; both are null before parseBody runs.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.CityInfo;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.ManorStateResp;

public final class ManorStateResponse extends ErrorDetail {
	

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
		ManorStateResp resp = new ManorStateResp();
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		manorInfo = Reward3.fromMessage(resp.getReward());
		// The building is only kept here, not copied into GameSession.cityInfo.
		fief = CityInfo.parse(resp.getBuilding());
	}
}
