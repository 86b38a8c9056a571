package com.branelia.kf7.message;

import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UserSearchReq;

import java.io.OutputStream;
import java.util.List;

/**
 * One page of a player search by attributes (Entry) and texts (Link). The reply is a
 * UserListResponse.
 */
public final class UserSearchRequest extends Request {
	private UserSearchReq request;

	public UserSearchRequest(PagedList page, List attributes, List texts) {
		request = new UserSearchReq().setProgress(page.getProgress()).setPageSize((int) page.getPageSize())
				.setAttributes(attributes).setTexts(texts);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_USER_SEARCH.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
