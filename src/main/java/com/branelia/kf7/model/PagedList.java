/*
 * Tracks a paged result: total size, loaded items and how far progress has reached, with the page
 * size read from configuration when the object is created.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.core.GameContext;

import java.util.ArrayList;
import java.util.List;

public final class PagedList {
	private int total;
	private List items = new ArrayList();
	private short pageSize = (short) GameContext.getConfigInt("resultPageSize");
	private int progress = 0;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public short getPageSize() {
		return pageSize;
	}

	/**
	 * Negative values are ignored here, but addProgress applies any delta, so progress can still
	 * drop below 0 or pass total.
	 */
	public void setProgress(int p) {
		if (p >= 0)
			progress = p;

	}

	public int getProgress() {
		return progress;
	}

	public void addProgress(int p) {
		progress += p;
	}

	/**
	 * After clearItems the field is null and each call returns a new empty list, so anything added
	 * to it is not kept.
	 */
	public List getItems() {
		return items == null ? new ArrayList() : items;
	}

	public boolean isFinished() {
		return progress >= total;
	}

	public void clearItems() {
		items = null;
	}

}
