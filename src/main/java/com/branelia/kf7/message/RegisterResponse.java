package com.branelia.kf7.message;

import com.branelia.kf7.proto.AccountRestoreResp;
import com.dyuproject.protostuff.ProtobufIOUtil;

/**
 * The reply to an account request: the account it found (an account recovery,
 * FindPasswordTask) and how many recoveries are left today.
 */
public final class RegisterResponse extends ErrorDetail {
	private AccountRestoreResp message = new AccountRestoreResp();

	public final int getUserId() {
		return message.getUserId().intValue();
	}

	public final int getRemaining() {
		return message.getRemaining().intValue();
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		message = new AccountRestoreResp();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
	}
}
