package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.ThreeValueMessage;

import java.io.OutputStream;

/**
 * Converts count of the item in slot into one of the item itemId.
 */
public final class ItemConvertRequest extends Request {
	private ThreeValueMessage request;

	public ItemConvertRequest(int slot, int count, int itemId) {
		request = new ThreeValueMessage().setPrimary(slot).setSecondary(count).setTertiary(itemId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_ITEM_CONVERT.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
