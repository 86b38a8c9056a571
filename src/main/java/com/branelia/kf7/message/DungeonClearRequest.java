/*
 * Builds a dungeon clear message from act, dungeon and stage, adding the optional parts only when
 * they carry data.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.proto.DungeonClearMessage;
import com.branelia.kf7.proto.Detail2;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class DungeonClearRequest extends Request {
	private DungeonClearMessage clearMessage;

	public DungeonClearRequest(int actId, int dungeonId, long time,  List arms, int stage) {
		this.clearMessage = new DungeonClearMessage();
		this.clearMessage.setActId(Integer.valueOf(actId)).setDungeonId(dungeonId).setStage(stage);
		// A time of 0 or below is left out of the message.
		if (time > 0L) {
			clearMessage.setTime(Long.valueOf(time));
		}
		if ((arms != null) && (!arms.isEmpty())) {
			// Arms are converted to protocol form by ArmItem.toMessages and wrapped in a Detail2.
			clearMessage.setDetail(new Detail2().setArms(ArmItem.toMessages(arms)));
		}
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_DUNGEON_CLEAR.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream stream) {
		writeMessage(this.clearMessage, stream);
	}
}
