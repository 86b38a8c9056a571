/*
 * Reads two values from a LevelCache once, in the constructor, and serializes them as the frame
 * body each time toBody is called. Later reads of the cache do not reach this request.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.proto.IntPairTextMessage;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

/**
 * Sends the account id and the selected summary name.
 */
public final class RefreshRequest extends Request {
	private IntPairTextMessage request;

	public RefreshRequest(LevelCache cache) {
		// Only the first int and the text are set; the second int of the pair stays unset.
		request = new IntPairTextMessage().setFirst(cache.getCacheId()).setText(cache.getSummaryText());
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_REFRESH.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
