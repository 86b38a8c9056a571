/*
 * Mutable holder for one bonus entry, filled through setters with no checks. Officer reads these
 * from an exchange option's entries: sumBonus adds up the amount of every entry whose id matches
 * an equip's id, and hasUsableBonus looks at the quality of the first entry.
 */
package com.branelia.kf7.model;

public final class Bonus {
	/**
	 * Matched against ArmProp ids in Officer.sumBonus; when several entries share an id, all their
	 * amounts are added.
	 */
	private int id;
	private int quality;
	private int amount;
	private String iconUrl;
	private String title;
	private String note;
	private int tier;

	public int getId() {
		return id;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public int getQuality() {
		return quality;
	}

	public void setQuality(final int quality) {
		this.quality = quality;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(final int amount) {
		this.amount = amount;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(final String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public String getNote() {
		return note;
	}

	public void setNote(final String note) {
		this.note = note;
	}

	public int getTier() {
		return tier;
	}

	public void setTier(final int tier) {
		this.tier = tier;
	}

}
