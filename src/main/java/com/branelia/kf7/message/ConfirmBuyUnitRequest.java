/*
 * Request that sends only a building id, set once in the constructor, under the confirm-buy type
 * number; writeBody passes the prebuilt message to the inherited writeMessage.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.ConfirmBuyUnitMessage;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class ConfirmBuyUnitRequest extends Request {

	private ConfirmBuyUnitMessage confirmBuyMessage;

	public ConfirmBuyUnitRequest(long buildingId) {
		this.confirmBuyMessage = new ConfirmBuyUnitMessage()
				.setId(buildingId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_BATTLE_CONFIRM_BUY_UNIT.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream stream) {
		writeMessage(this.confirmBuyMessage, stream);
	}
}
