/*
 * Copies six LevelCache values into a StringLevelRecord when the request is built. Stat Y goes to
 * rank, icon name to note, stat value to count, info text to label, stat X to level and stat Z to
 * score.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.StringLevelRecord;

import java.io.OutputStream;

/**
 * Same mapping as PlayerUpdateRequest. Sent with Connection.send: the server does not answer it.
 */
public final class SaveLevelRequest extends Request {
	private StringLevelRecord request;

	public SaveLevelRequest(LevelCache cache) {
		request = new StringLevelRecord().setRank(cache.getStatY()).setNote(cache.getIconName())
				.setCount(cache.getStatValue()).setLabel(cache.getInfoText()).setLevel(cache.getStatX())
				.setScore(cache.getStatZ());
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_SAVE_LEVEL.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
