/*
 * Asks for the server list under a name, with the old and new server numbers in the first and
 * second ints of an IntPairTextMessage. This is the same message RefreshRequest uses, here with
 * both ints set.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntPairTextMessage;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class ServerListRequest extends Request {
	private IntPairTextMessage request;

	public ServerListRequest(String name, int oldServerNo, int newServerNo) {
		request = new IntPairTextMessage().setText(name).setFirst(oldServerNo).setSecond(newServerNo);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_SERVER_LIST.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
