package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.proto.HeaderItemsMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The heroes of another player that were asked for: one CommanderInfo per hero, in reply order
 * (its callers read the heroes as commanders).
 */
public final class FriendsResponse extends ErrorDetail {
	private List list = new ArrayList();

	public final List getList() {
		return this.list;
	}

	@Override
	protected final void parseBody(byte[] buffer) throws GameException {
		HeaderItemsMessage message = new HeaderItemsMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.list = CommanderInfo.fromList(message.getItems());
	}
}
