/*
 * Mutable holder for one campaign entry's index, title, count, subtitle, enabled flag, url and
 * description, filled through setters and read through getters with no validation, so unset fields
 * stay 0, false or null.
 */
package com.branelia.kf7.model;

public final class CampaignType {
	private int index;
	private String title;
	private int count;
	private String subtitle;
	private boolean enabled;
	private String url;
	private String description;

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getIndex() {
		return index;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public int getCount() {
		return count;
	}
	public String getUrl() {
		return url;
	}
}
