/*
 * Request built fully in the constructor from four ints, which fill the act id, dungeon id, stage
 * and difficulty fields of a DungeonResetMessage; writeBody writes that message under the dungeon
 * reset type number.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.DungeonResetMessage;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class DungeonResetRequest extends Request {

	private DungeonResetMessage resetMessage;

	public DungeonResetRequest(int actId, int difficulty, int dungeonId, int flag) {
		this.resetMessage = new DungeonResetMessage()
				.setActId(actId)
				.setDungeonId(difficulty)
				.setStage(dungeonId)
				.setDifficulty(flag);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_DUNGEON_RESET.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream stream) {
		writeMessage(this.resetMessage, stream);
	}
}
