/*
 * Sends a login request packed into a generic ActionRecord whose fields carry the login values:
 * kind as kind, identify as text, homeServerId as amount and serverId as limit; writeBody
 * serializes it under MSG_REQ_LOGIN.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.ActionKind;
import com.branelia.kf7.proto.ActionRecord;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class LoginRequest extends Request {
	private ActionRecord request;

	public LoginRequest(ActionKind kind, String identify, int homeServerId, int serverId) {
		request = new ActionRecord().setKind(kind).setText(identify).setAmount(homeServerId).setLimit(serverId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_LOGIN.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
