/*
 * Parses an upgrade reply whose body is one EvolveEvent, which getEvent returns.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.proto.EvolveEvent;

/**
 * The whole body is one EvolveEvent, kept as sent.
 */
public final class UpgradeResponse extends ErrorDetail {
	/**
	 * Null until parseBody runs; each parse builds a fresh event, so an event returned earlier is
	 * not changed.
	 */
	private EvolveEvent message;

	public final EvolveEvent getEvent() {
		return this.message;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		this.message = new EvolveEvent();
		ProtobufIOUtil.mergeFrom(buffer, this.message, this.message);
	}
}
