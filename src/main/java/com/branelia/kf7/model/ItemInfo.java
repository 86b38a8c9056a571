/*
 * Describes an item by name, icon, a byte type code, a byte quality code, a price and a count.
 * Every value is stored as set. Type and quality are bytes, so they must fit in -128..127, and a
 * non-constant int argument needs an explicit cast at the call.
 */
package com.branelia.kf7.model;

public final class ItemInfo {

	private String name;
	private String icon;
	private byte type;
	private byte quality;
	private int price;
	private int count;

	public final byte getType() {
		return this.type;
	}

	public final void setType(byte type) {
		this.type = type;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final int getCount() {
		return this.count;
	}

	public final void setQuality(byte quality) {
		this.quality = quality;
	}

	public final void setPrice(int price) {
		this.price = price;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}

	public final int getPrice() {
		return this.price;
	}

	public final byte getQuality() {
		return this.quality;
	}

	public final String getName() {
		return this.name;
	}

}
