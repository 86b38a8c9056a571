/*
 * Packs the stack id into the message's 64-bit field and the count into its 32-bit field. The
 * message is built once and written as the body of a sell-item frame.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UInt64UInt32Message;

import java.io.OutputStream;

/**
 * Sells count items of one bag stack, named by the stack's id.
 */
public final class SellItemRequest extends Request {
	private UInt64UInt32Message request;

	public SellItemRequest(long stackId, int count) {
		request = new UInt64UInt32Message().setLongValue(stackId).setIntValue(count);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_SELL_ITEM.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
