package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.model.ItemBag;
import com.branelia.kf7.model.NoticeEntry;
import com.branelia.kf7.proto.CityDataMsg;

/**
 * The data of one city: its own data (a guild's members are the bag's ids), the notices of what
 * stands in it, and the version, which is kept as the bag's flags.
 */
public final class CityDataResponse extends ErrorDetail {
	private ItemBag data;

	public final ItemBag getData() {
		return this.data;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		CityDataMsg message = new CityDataMsg();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.data = new ItemBag();
		this.data.setInfo(message.getInfo());
		this.data.setIds(message.getInfo().getMemberIds());
		this.data.setItems(NoticeEntry.fromList(message.getItems()));
		this.data.setFlags(message.getFlags());
	}
}
