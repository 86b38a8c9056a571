/*
 * Reads the time-sync reply body as a ServerStateMessage and keeps only its server time, which
 * getServerTime returns.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.proto.ServerStateMessage;

public final class SyncTimeResponse extends ErrorDetail {
	/**
	 * Stays 0 until parseBody has run.
	 */
	private int serverTime;

	/**
	 * The server's clock in seconds.
	 */
	public final int getServerTime() {
		return this.serverTime;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		ServerStateMessage message = new ServerStateMessage();
		// The message serves as its own protostuff schema, so it supplies the field layout that
		// the bytes are merged into.
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.serverTime = message.getServerTime();
	}
}
