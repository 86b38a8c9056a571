/*
 * Holds one level-tagged description entry: an int level plus a title and a content string, each
 * set and read through plain accessors with no checks.
 */
package com.branelia.kf7.model;

public final class ArmPropDesc {
	private int level;
	private String title;
	private String content;
	
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

}
