/*
 * Parses the equip reply straight into an EquipResult, which is kept as the result.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.proto.EquipResult;

/**
 * The whole body is one EquipResult, kept as sent.
 */
public final class EquipResponse extends ErrorDetail {
	private EquipResult message;

	public final EquipResult getResult() {
		return this.message;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		// A fresh EquipResult is made on each parse, so a reused response never merges old fields
		// into new ones.
		this.message = new EquipResult();
		ProtobufIOUtil.mergeFrom(buffer, this.message, this.message);
	}
}
