/*
 * Holds a byte kind with a getter and a setter, and an index that is only written.
 */
package com.branelia.kf7.model;

public final class FlagByte {

	private byte kind;
	private int index;

	public final byte getKind() {
		return kind;
	}

	public final void setKind(byte kind) {
		this.kind = kind;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

}
