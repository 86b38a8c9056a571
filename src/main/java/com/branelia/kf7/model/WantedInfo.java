package com.branelia.kf7.model;

import com.branelia.kf7.proto.WantedEntry;

/**
 * One entry of the wanted list, kept as sent.
 */
public final class WantedInfo {
	private WantedEntry entry;

	public WantedInfo(WantedEntry entry) {
		this.entry = entry;
	}

	public final WantedEntry getEntry() {
		return entry;
	}
}
