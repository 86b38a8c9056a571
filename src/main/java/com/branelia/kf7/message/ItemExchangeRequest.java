package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.ThreeValueMessage;

import java.io.OutputStream;

/**
 * Exchanges count of the item in slot for what it is exchanged for (a soul for its hero).
 */
public final class ItemExchangeRequest extends Request {
	private ThreeValueMessage request;

	public ItemExchangeRequest(int slot, int count, int itemId) {
		request = new ThreeValueMessage().setPrimary(slot).setSecondary(count).setTertiary(itemId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_ITEM_EXCHANGE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
