/*
 * Builds a hero-info query for another user, sending the user id and, optionally, a list of hero
 * ids.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.OtherUserHeroInfoQueryReq;

import java.io.OutputStream;
import java.util.List;

public final class OtherUserHeroInfoQueryRequest extends Request {

	private OtherUserHeroInfoQueryReq request;

	public OtherUserHeroInfoQueryRequest(int userId, List ids) {
		request = new OtherUserHeroInfoQueryReq();
		request.setUserId(userId);
		// A null or empty id list leaves heroIds unset; a non-empty list is handed to the request
		// as given.
		if(ids != null && !ids.isEmpty()) {
			request.setHeroIds(ids);
		}
	}


	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_OTHER_USER_HERO_INFO_QUERY.getNumber();
	}
}
