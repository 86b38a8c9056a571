/*
 * Converts gold to contribution: the one int argument is wrapped in an IntValue, which is the
 * whole body sent under MSG_REQ_GOLDEN_TO_CONTRIBUTION.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntValue;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class GoldenToContributionRequest extends Request {
	private IntValue request;

	public GoldenToContributionRequest(int id) {
		request = new IntValue().setValue(id);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_GOLDEN_TO_CONTRIBUTION.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
