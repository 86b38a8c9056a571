/*
 * Request carrying a building id and a count in one BuyUnitMessage built at construction;
 * writeBody hands that message to the inherited writeMessage, and the type number is cast to
 * short.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.BuyUnitMessage;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class BuyUnitRequest extends Request {

	private BuyUnitMessage buyUnitMessage;

	public BuyUnitRequest(long buildingId, int cost) {
		this.buyUnitMessage = new BuyUnitMessage()
				.setId(Long.valueOf(buildingId))
				.setCount(Integer.valueOf(cost));
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_BATTLE_BUY_UNIT.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream stream) {
		writeMessage(this.buyUnitMessage, stream);
	}
}
