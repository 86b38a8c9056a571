/*
 * Builds a query for another lord's troops; the player id given to the constructor is sent as the
 * lordId field.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.OtherLordTroopInfoQueryReq;

import java.io.OutputStream;

public final class OtherLordTroopInfoQueryRequest extends Request {

	private OtherLordTroopInfoQueryReq request;

	public OtherLordTroopInfoQueryRequest(int playerId) {
		request = new OtherLordTroopInfoQueryReq();
		request.setLordId(playerId);
	}


	@Override
	protected final void writeBody(OutputStream out) {
		// Writes the request prepared in the constructor; nothing is set on it after that.
		writeMessage(request, out);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_OTHER_LORD_TROOP_INFO_QUERY.getNumber();
	}
}
