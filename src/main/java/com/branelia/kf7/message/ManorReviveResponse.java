/*
 * Decodes a revive reply into one ManorInfo: parseBody merges the bytes into a ManorStateResp used
 * as its own schema, then pairs the reward, converted by Reward3.fromMessage, with the building
 * parsed by CityInfo.parse.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.CityInfo;
import com.branelia.kf7.model.ManorInfo;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.ManorStateResp;

/**
 * Same body as ManorStateResponse: the reward and the revived building.
 */
public final class ManorReviveResponse extends ErrorDetail {
	/**
	 * Null until parseBody completes.
	 */
	private ManorInfo info;

	public final ManorInfo getInfo() {
		return this.info;
	}

	@Override
	protected final void parseBody(byte[] buffer) throws GameException {
		ManorStateResp resp = new ManorStateResp();
		ProtobufIOUtil.mergeFrom(buffer, resp, resp);
		this.info = new ManorInfo(Reward3.fromMessage(resp.getReward()), CityInfo.parse(resp.getBuilding()));
	}
}
