package com.branelia.kf7.model;

import java.util.List;

/**
 * A nation as GameServerClient.requestNationInfo reads it: its counter values and its detail.
 */
public final class NationInfo {
	private List values;
	private Reward3 detail;

	public NationInfo(List values, Reward3 detail) {
		this.values = values;
		this.detail = detail;
	}

	public final List getValues() {
		return values;
	}

	public final Reward3 getDetail() {
		return detail;
	}
}
