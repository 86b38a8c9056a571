/*
 * Sends one rule number wrapped in an IntValue as the body of a shop-rule frame. This is the same
 * body shape RemoveOneRequest uses.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntValue;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class ShopRuleRequest extends Request {
	private IntValue request;

	public ShopRuleRequest(int rule) {
		request = new IntValue().setValue(rule);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_SHOP_RULE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
