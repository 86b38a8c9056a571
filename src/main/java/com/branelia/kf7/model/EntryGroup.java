/*
 * Holds a titled, sortable list of entries; the raw ArrayList reference is stored and returned as
 * given, so callers share it and its element type is unchecked.
 */
package com.branelia.kf7.model;

import java.util.ArrayList;

public final class EntryGroup {

	private String title;
	private ArrayList entries;
	private int sort;

	public ArrayList getEntries() {
		return entries;
	}

	public void setEntries(ArrayList entries) {
		this.entries = entries;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getSort() {
		return sort;
	}

	public String getTitle() {
		return title;
	}

}
