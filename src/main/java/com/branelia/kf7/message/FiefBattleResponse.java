package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.proto.ItemEntry;
import com.branelia.kf7.proto.PairMessage;

/**
 * Same body as FiefInfoResponse; the fief info is kept as the proto ItemEntry.
 */
public final class FiefBattleResponse extends ErrorDetail {
	private ItemEntry fiefInfo;

	public final ItemEntry getFiefInfo() {
		return this.fiefInfo;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		PairMessage message = new PairMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.fiefInfo = message.getItemEntry();
	}
}
