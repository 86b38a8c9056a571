/*
 * Parses a user list reply as a UserListMsg, wraps each user with Hero.wrap and appends it to the
 * list that getList returns.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.proto.LayoutStyle;
import com.branelia.kf7.proto.UserListMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * One Hero (a player) per entry, in reply order.
 */
public final class UserListResponse extends ErrorDetail {
	private List list = new ArrayList();

	public final List getList() {
		return this.list;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		UserListMsg message = new UserListMsg();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		for (Object user : message.getUsers()) {
			// Appends to the existing list, so parsing a second body adds to the first one's
			// entries; an entry that is not a LayoutStyle fails the cast.
			this.list.add(Hero.wrap((LayoutStyle) user));
		}
	}
}
