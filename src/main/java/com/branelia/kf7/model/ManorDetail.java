package com.branelia.kf7.model;

import java.util.List;

/**
 * A fief's detail as ManorDetailResponse builds it: its owner and the ids of its items.
 */
public final class ManorDetail {
	private NamedInfo namedInfo;
	private List<Integer> items;

	public final NamedInfo getNamedInfo() {
		return namedInfo;
	}

	public final void setNamedInfo(NamedInfo namedInfo) {
		this.namedInfo = namedInfo;
	}

	public final List<Integer> getItems() {
		return items;
	}

	public final void setItems(List<Integer> items) {
		this.items = items;
	}
}
