/*
 * Sends a list of texts in a TextListMessage as the body of a remove frame. The message is built
 * once and serialized again on every toBody call.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.TextListMessage;

import java.io.OutputStream;
import java.util.List;

/**
 * textList holds Strings.
 */
public final class RemoveRequest extends Request {
	private TextListMessage request;

	public RemoveRequest(List textList) {
		request = new TextListMessage().setTexts(textList);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_REMOVE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
