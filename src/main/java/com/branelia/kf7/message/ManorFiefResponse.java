/*
 * Decodes a manor-fief reply into a Reinforcement built by Reinforcement.fromMessage from its fief
 * part; getReinforcement returns null until parseBody has run.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Reinforcement;
import com.branelia.kf7.proto.ManorFiefResp;

public final class ManorFiefResponse extends ErrorDetail {

	public final Reinforcement getReinforcement() {
		return reinforcement;
	}

	private Reinforcement reinforcement = null;
	@Override
	public final void parseBody(byte[] data) throws GameException {
		ManorFiefResp resp = new ManorFiefResp();
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		reinforcement = Reinforcement.fromMessage(resp.getFief());
	}
}
