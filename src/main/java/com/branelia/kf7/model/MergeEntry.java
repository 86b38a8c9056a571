/*
 * Applies one change of a given kind to a list. For kinds 0, 1 and 3, the value is added; if an
 * equal element already exists, the value is passed to it when it is a ResultCallback and
 * otherwise replaces it. Kind 2 removes the first equal element, and other kinds do nothing.
 * setKind must be called before use.
 */
package com.branelia.kf7.model;

import java.util.List;

public final class MergeEntry {

	private FlagByte kind;

	private Object value;

	public final byte getKind() {
		return this.kind.getKind();
	}

	public final void setKind(FlagByte kind) {
		this.kind = kind;
	}

	public final void setValue(Object obj) {
		this.value = obj;
	}

	public final void mergeInto(List merged) {
		// indexOf matches by equals, so the value type's equals decides which element is found.
		int index = merged.indexOf(this.value);
		switch (this.kind.getKind()) {
		case 0:
		case 1:
		case 3:
			if (index == -1) {
				merged.add(this.value);
			} else {
				Object exist = merged.get(index);
				if (exist instanceof ResultCallback) {
					((ResultCallback) exist).onResult(this.value);
				} else {
					merged.set(index, this.value);
				}
			}
			break;
		case 2:
			if (index != -1) {
				merged.remove(index);
			}
			break;
		}
	}

	public final Object getValue() {
		return this.value;
	}
}
