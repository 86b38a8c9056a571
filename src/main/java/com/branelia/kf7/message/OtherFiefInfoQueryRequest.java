/*
 * Builds a query for another fief's info, sending the fief id in an OtherFiefInfoQueryReq body
 * written by writeBody.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.OtherFiefInfoQueryReq;

import java.io.OutputStream;

public final class OtherFiefInfoQueryRequest extends Request {
	private OtherFiefInfoQueryReq request;

	public OtherFiefInfoQueryRequest(long fiefId) {
		request = new OtherFiefInfoQueryReq();
		request.setFiefId(fiefId);
	}

	@Override
	public final short getMessageType() {
		// The enum number is narrowed to short, so a value above 32767 would wrap.
		return (short) MessageType.MSG_REQ_OTHER_FIEF_INFO_QUERY.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
