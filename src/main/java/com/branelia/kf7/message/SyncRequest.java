package com.branelia.kf7.message;

import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.proto.ArenaTeamMsg;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Saves the player's arena team (ArenaTroopSetPage's SaveTask): keys are the heroes' records
 * (ItemEntry2, index the slot), values the troops' counts (ArmItem).
 */
public final class SyncRequest extends Request {
	private ArenaTeamMsg request;

	public SyncRequest(List keys, List values) {
		request = new ArenaTeamMsg().setTeam(keys, ArmItem.toMessages(values));
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_SYNC.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
