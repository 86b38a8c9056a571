package com.branelia.kf7.model;

import com.branelia.kf7.proto.ItemInfoMessage;

/**
 * The value of a slotsE entry of a SlotGroup: the item it refers to.
 */
public final class ItemRef {
	private ItemInfoMessage info;

	public final ItemInfoMessage getInfo() {
		return info;
	}

	public final void setInfo(ItemInfoMessage info) {
		this.info = info;
	}
}
