/*
 * Builds an act reset message with act id, difficulty and a constant mode of 2, sent under the act
 * reset type number.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.DungeonActResetMessage;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class DungeonActResetRequest extends Request {
	private DungeonActResetMessage resetMessage;

	public DungeonActResetRequest(int actId,  List items, int difficulty) {
		this.resetMessage = new DungeonActResetMessage();
		this.resetMessage.setActId(Integer.valueOf(actId)).setDifficulty(difficulty).setMode(2);
		// A null or empty list leaves items unset in the message rather than sending an empty
		// field.
		if ((items != null) && (!items.isEmpty())) {
			resetMessage.setItems(items);
		}
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_DUNGEON_ACT_RESET.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream stream) {
		writeMessage(this.resetMessage, stream);
	}
}
