/*
 * Decodes a SiegeStateMsg and builds a SiegeState from it only when the message carries a city.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.SiegeState;
import com.branelia.kf7.proto.SiegeStateMsg;

/**
 * The state of one siege; null when the server sent none.
 */
public final class SiegeInfoResp extends ErrorDetail {
	private SiegeState siege;

	public final SiegeState getSiege() {
		return this.siege;
	}

	@Override
	public final void parseBody(byte[] buffer) throws GameException {
		SiegeStateMsg message = new SiegeStateMsg();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		// A missing city field marks an absent siege. getSiege then returns null instead of a
		// state built from a near-empty message.
		this.siege = message.getCity() == null ? null : SiegeState.fromMessage(message);
	}
}
