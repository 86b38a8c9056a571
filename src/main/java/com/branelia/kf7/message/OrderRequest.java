/*
 * Sends a caller-built TradeOrder under MSG_REQ_ORDER; the order is kept by reference, so changes
 * made to it before writeBody runs are what gets sent.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.TradeOrder;

import java.io.OutputStream;

public final class OrderRequest extends Request {
	private TradeOrder request;

	public OrderRequest(TradeOrder order) {
		request = order;
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_ORDER.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
