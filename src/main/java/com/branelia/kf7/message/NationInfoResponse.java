/*
 * Decodes nation info: parseBody merges the bytes into a CountersMsg used as its own schema, then
 * builds one NationInfo from its values and its detail converted by Reward3.fromMessage.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.NationInfo;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.CountersMsg;

public final class NationInfoResponse extends ErrorDetail {
	private NationInfo info;

	public final NationInfo getInfo() {
		return this.info;
	}

	@Override
	protected final void parseBody(byte[] buffer) throws GameException {
		CountersMsg message = new CountersMsg();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.info = new NationInfo(message.getValues(), Reward3.fromMessage(message.getDetail()));
	}
}
