package com.branelia.kf7.message;

import com.branelia.kf7.proto.AccountQueryReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

/**
 * Verifies the code of an account recovery and asks for the roles of the account.
 */
public final class AccountQueryRequest extends Request {
	private AccountQueryReq request;

	public AccountQueryRequest(int userId, String code, String token) {
		request = new AccountQueryReq().setUserId(Integer.valueOf(userId)).setCode(code).setToken(token);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_ACCOUNT_QUERY.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
