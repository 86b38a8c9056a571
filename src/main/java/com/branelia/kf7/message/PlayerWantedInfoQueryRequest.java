/*
 * Builds a wanted-info query whose body is a TotalTimestampRecord.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.TotalTimestampRecord;

import java.io.OutputStream;

public final class PlayerWantedInfoQueryRequest extends Request {
	private TotalTimestampRecord request;

	public PlayerWantedInfoQueryRequest(int current,long time,int count) {
		request = new TotalTimestampRecord();
		// The parameters map as current to total, time to timestamp and count to flags; the
		// setters return the record, so they chain.
		request.setTotal(current).setTimestamp(time).setFlags(count);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_PLAYER_WANTED_INFO_QUERY.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}

}
