/*
 * Carries the user name, password and game name in a RegisterReq. The RegisterReq is built once in
 * the constructor and serialized as the frame body each time toBody is called.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.RegisterReq;

import java.io.OutputStream;

public final class RegisterRequest extends Request {
	private RegisterReq request;

	public RegisterRequest(String username, String password, String gameName) {
		request = new RegisterReq().setUsername(username).setPassword(password).setGameName(gameName);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_REGISTER.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
