/*
 * Holds one quest reward row: item id, name, icon, count, quality, kind, amount and rate, all set
 * and read directly.
 */
package com.branelia.kf7.model;

public final class QuestReward {

	private int itemId;
	private String name;
	private String icon;
	private int count;
	private byte quality;
	private int kind;
	private int amount;
	private int rate;
	
	public int getItemId() {
		return itemId;
	}

	public void setQuality(byte quality) {
		this.quality = quality;
	}
	
	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	/**
	 * QuestProgress.getTotalValue adds this rate over every reward in a quest's stepList before
	 * subtracting its costs.
	 */
	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public String getIcon() {
		return icon;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public byte getQuality() {
		return quality;
	}

	public String getName() {
		return name;
	}

	public int getAmount() {
		return amount;
	}

}
