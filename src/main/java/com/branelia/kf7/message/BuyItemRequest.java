package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.ThreeValueMessage;

import java.io.OutputStream;

/**
 * Buys count of a shop item; cost is the total the client computed, which the server checks.
 */
public final class BuyItemRequest extends Request {
	private ThreeValueMessage request;

	public BuyItemRequest(int itemId, int count, int cost) {
		request = new ThreeValueMessage().setPrimary(itemId).setSecondary(count).setTertiary(cost);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_BUY_ITEM.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
