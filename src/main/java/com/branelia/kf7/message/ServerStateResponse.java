/*
 * Decodes a server state reply using the static schema from ServerStateMessage.getSchema rather
 * than the message instance, keeping the server time and a Reward3 built from the status info.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.ServerStateMessage;

public final class ServerStateResponse extends ErrorDetail {
	private int serverTime;
	private Reward3 statusInfo;

	public final Reward3 getStatusInfo() {
		return this.statusInfo;
	}

	@Override
	public final void parseBody(byte[] buffer) throws GameException {
		ServerStateMessage message = new ServerStateMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, ServerStateMessage.getSchema());
		this.serverTime = message.getServerTime();
		this.statusInfo = Reward3.fromMessage(message.getStatusInfo());
	}
}
