package com.branelia.kf7.message;

import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.proto.CompositeMessage;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * One page of a player search by attributes (Entry) and texts (Link). The reply is a
 * UserListResponse.
 */
public final class UserSearchRequest extends Request {
	private CompositeMessage request;

	public UserSearchRequest(PagedList page, List attributes, List texts) {
		request = new CompositeMessage().setMajor(page.getProgress()).setMinor((int) page.getPageSize())
				.setEntries(attributes).setLinks(texts);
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
