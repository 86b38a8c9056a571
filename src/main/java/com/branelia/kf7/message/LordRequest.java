/*
 * Sends a lord request as an IntPairTextMessage: index goes in first and names in text, while
 * second is left unset here; writeBody serializes it under MSG_REQ_LORD.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntPairTextMessage;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class LordRequest extends Request {
	private IntPairTextMessage request;

	public LordRequest(int index, String names) {
		request = new IntPairTextMessage().setFirst(index).setText(names);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_LORD.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
