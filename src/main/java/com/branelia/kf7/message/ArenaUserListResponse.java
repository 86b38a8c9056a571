/*
 * Decodes an arena list reply, turns each ArenaUserEntry into an ArenaUserInfo and appends it to
 * the list that getList returns.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ArenaUserInfo;
import com.branelia.kf7.proto.ArenaUserEntry;
import com.branelia.kf7.proto.ArenaUserListMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * One ArenaUserInfo per player of the arena list, in reply order.
 */
public final class ArenaUserListResponse extends ErrorDetail {
	private List list = new ArrayList();

	public final List getList() {
		return this.list;
	}

	@Override
	protected final void parseBody(byte[] buffer) throws GameException {
		ArenaUserListMsg message = new ArenaUserListMsg();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		// Each call appends to the same list rather than replacing it, so entries from an earlier
		// parse stay; an element that is not an ArenaUserEntry fails the cast with
		// ClassCastException.
		for (Object user : message.getUsers()) {
			this.list.add(ArenaUserInfo.parse((ArenaUserEntry) user));
		}
	}
}
