/*
 * Holds one configurable setting's id, texts, icon path, value range, group and priority. Only the
 * id can be read back, since every other field has a setter alone, and nothing checks that
 * minValue stays at or below maxValue.
 */
package com.branelia.kf7.model;

public final class Setting {

	private int id;
	private String title;
	private String description;
	private String iconPath;
	private int minValue;
	private int maxValue;
	private int group;
	private int priority;
	private String hint;
	private String footer;

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

}
