/*
 * Builds an empty-zone query that sends one fief id in a QueryEmptyZoneReq written by writeBody.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.QueryEmptyZoneReq;

import java.io.OutputStream;

public final class QueryEmptyZoneRequest extends Request {

	private QueryEmptyZoneReq request;

	public QueryEmptyZoneRequest(long fiefId) {
		request = new QueryEmptyZoneReq();
		// The fief id is a long and is sent without range checks.
		request.setFiefId(fiefId);
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_QUERY_EMPTY_ZONE.getNumber();
	}
}
