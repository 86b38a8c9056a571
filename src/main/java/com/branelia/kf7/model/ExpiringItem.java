/*
 * Wraps a TypedEntry as a serializable item whose count, name, expiry and equality are all read
 * from that entry. Each accessor falls back to 0 or an empty string when no entry is held. wrap is
 * the only way to build one, and it returns null for a null entry.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.proto.TypedEntry;

import java.io.Serializable;

public final class ExpiringItem implements Serializable {

	private TypedEntry data;

	public static ExpiringItem wrap(TypedEntry item) {
		if (item == null) {
			return null;
		}
		ExpiringItem wrapped = new ExpiringItem();
		wrapped.data = item;
		return wrapped;
	}

	private ExpiringItem() {
	}

	public final int getCount() {
		return this.data == null ? 0 : this.data.getCount().intValue();
	}

	public final String getName() {
		return this.data == null ? "" : this.data.getName();
	}

	public final boolean isExpired() {
		// Expired when more seconds have passed since the entry's index than its type allows: type
		// 3600, index 1000000 and server second 1003601 give 3600 < 3601, so true; at second
		// 1003600 it is false.
		int elapsed = this.data == null ? 0 : this.data.getType().intValue();
		int remain = (int) (GameContext.getServerTime() / 1000L)
				- (this.data == null ? 0 : this.data.getIndex().intValue());
		return elapsed < remain;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || this.getClass() != obj.getClass()) {
			return false;
		}
		ExpiringItem other = (ExpiringItem) obj;
		return (this.data == null ? 0 : this.data.getType().intValue()) == (other.data == null ? 0
				: other.data.getType().intValue())
				&& (this.data == null ? "" : this.data.getName()).equals(other.data == null ? "" : other.data.getName())
				&& (this.data == null ? 0 : this.data.getIndex().intValue()) == (other.data == null ? 0
						: other.data.getIndex().intValue())
				&& (this.data == null ? 0 : this.data.getCount().intValue()) == (other.data == null ? 0
						: other.data.getCount().intValue());
	}

	@Override
	public final int hashCode() {
		// Mixes the same four entry values that equals compares, so items that are equal also hash
		// alike.
		int result = 1;
		result = 31 * result + (this.data == null ? 0 : this.data.getType().intValue());
		result = 31 * result + (this.data == null ? 0 : this.data.getIndex().intValue());
		result = 31 * result + (this.data == null ? "" : this.data.getName()).hashCode();
		result = 31 * result + (this.data == null ? 0 : this.data.getCount().intValue());
		return result;
	}
}
