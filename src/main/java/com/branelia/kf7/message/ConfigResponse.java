/*
 * Decodes a single-position reply into a Reward3 and, on every parseBody call, adds it to the
 * session city info, so parsing the same buffer twice calls addItems twice.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.SingleMessage;

public final class ConfigResponse extends ErrorDetail {
	private Reward3 configInfo;

	public final Reward3 getConfigInfo() {
		return this.configInfo;
	}

	@Override
	public final void parseBody(byte[] buffer) throws GameException {
		SingleMessage message = new SingleMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.configInfo = Reward3.fromMessage(message.getPosition());
		GameSession.cityInfo.addItems(this.configInfo);
	}
}
