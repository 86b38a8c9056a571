/*
 * Frees by id: fowId fills the message's single id and the list fowIds its repeated ids, and that
 * UInt64ListMessage is written unchanged as the body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UInt64ListMessage;

import java.io.OutputStream;
import java.util.List;

/**
 * fowIds holds Long ids.
 */
public final class FreeRequest extends Request {
	private UInt64ListMessage request;

	public FreeRequest(long fowId, List fowIds) {
		request = new UInt64ListMessage().setId(fowId).setIds(fowIds);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_FREE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
