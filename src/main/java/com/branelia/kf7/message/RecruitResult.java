package com.branelia.kf7.message;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.CityInfo;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.ManorStateResp;

import com.dyuproject.protostuff.ProtobufIOUtil;

/**
 * The reply to a training of soldiers (GameServerClient.recruit): what it cost or brought, and
 * the city after it.
 */
public final class RecruitResult extends ErrorDetail {
	private Reward3 returnInfo;
	private CityInfo cityInfo;

	public final Reward3 getReturnInfo() {
		return returnInfo;
	}

	public final CityInfo getCityInfo() {
		return cityInfo;
	}

	@Override
	public final void parseBody(byte[] data) throws GameException {
		ManorStateResp resp = new ManorStateResp();
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		returnInfo = Reward3.fromMessage(resp.getReward());
		cityInfo = CityInfo.parse(resp.getBuilding());
	}
}
