/*
 * Asks for nation info for the given game value, wrapped in an IntValue that writeBody serializes
 * under the MSG_REQ_NATION_INFO tag, narrowed to short.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntValue;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class NationInfoRequest extends Request {
	private IntValue request;

	public NationInfoRequest(int game) {
		request = new IntValue().setValue(game);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_NATION_INFO.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
