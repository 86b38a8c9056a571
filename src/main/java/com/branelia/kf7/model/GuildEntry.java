package com.branelia.kf7.model;

import com.branelia.kf7.proto.Item;

/**
 * One guild of a search result, kept as sent.
 */
public final class GuildEntry {
	private Item item;

	public GuildEntry(Item item) {
		this.item = item;
	}

	public final Item getItem() {
		return item;
	}
}
