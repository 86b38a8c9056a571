/*
 * Request that sends just an act id under the dungeon reward type number; the message is built in
 * the constructor and passed unchanged to the inherited writeMessage.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.DungeonRewardMessage;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class DungeonRewardRequest extends Request {
	private DungeonRewardMessage rewardMessage;

	public DungeonRewardRequest(int actId) {
		this.rewardMessage = new DungeonRewardMessage();
		rewardMessage.setActId(actId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_DUNGEON_REWARD.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream stream) {
		writeMessage(this.rewardMessage, stream);
	}
}
