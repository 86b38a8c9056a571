/*
 * Sends a money-to-contribution request for one id, wrapped in an IntValue that the constructor
 * builds and writeBody serializes under the MSG_REQ_MONEY_TO_CONTRIBUTION tag.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntValue;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class MoneyToContributionRequest extends Request {
	private IntValue request;

	public MoneyToContributionRequest(int id) {
		request = new IntValue().setValue(id);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MONEY_TO_CONTRIBUTION.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
