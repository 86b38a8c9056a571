/*
 * Sends a single boolean flag in a FlaggedPayload under the config request type; it is built once
 * in the constructor and written by writeBody.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.FlaggedPayload;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class ConfigRequest extends Request {
	private FlaggedPayload request;

	public ConfigRequest(boolean flag) {
		request = new FlaggedPayload().setFlag(flag);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_CONFIG.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
