/*
 * Decodes a HeaderItemsMessage and turns each Avatar in its items into an Officer through
 * Officer.fromData, keeping reply order.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.proto.Avatar;
import com.branelia.kf7.proto.HeaderItemsMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * One Officer per hero, in reply order.
 */
public final class HeroListResponse extends ErrorDetail {
	private List list = new ArrayList();

	public final List getList() {
		return this.list;
	}

	@Override
	protected final void parseBody(byte[] buffer) throws GameException {
		HeaderItemsMessage message = new HeaderItemsMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		// The raw list is cast unchecked, so a non-Avatar element fails with ClassCastException
		// inside the loop, after the heroes before it have already been added.
		for (Avatar item : (List<Avatar>) message.getItems()) {
			this.list.add(Officer.fromData(item));
		}
	}
}
