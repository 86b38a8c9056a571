/*
 * Decodes a list reply into a Reward3 and a list of item entries, with no session side effects.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.ItemListMessage;

import java.util.ArrayList;
import java.util.List;

public final class ItemListResponse extends ErrorDetail {
	private Reward3 listInfo;
	private List items = new ArrayList();

	public final Reward3 getListInfo() {
		return this.listInfo;
	}

	@Override
	public final void parseBody(byte[] buffer) throws GameException {
		ItemListMessage message = new ItemListMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.listInfo = Reward3.fromMessage(message.getPosition());
		// Entries are appended to the list created with the object, so getItems gives an empty
		// list when the reply has none.
		if (message.hasItemEntries())
			this.items.addAll(message.getItemEntries());
	}

	public final List getItems() {
		return this.items;
	}
}
