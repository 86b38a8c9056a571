/*
 * Requests shop data of one Status kind. The target becomes the record's kind, the id its total
 * and the count its count, all set once in the constructor.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.KindTotalRecord;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.Status;

import java.io.OutputStream;

public final class ShopRequest extends Request {
	private KindTotalRecord request;

	public ShopRequest(Status target, long id, int count) {
		request = new KindTotalRecord().setKind(target).setTotal(id).setCount(count);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_SHOP.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
