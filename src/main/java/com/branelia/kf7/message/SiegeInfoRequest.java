/*
 * Boxes the map position as a Long into a BattleLogInfoQuery's id. That query is written as the
 * frame body whenever toBody is called.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.BattleLogInfoQuery;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

/**
 * Asks for the siege at a map position (GameServerClient.querySiege).
 */
public final class SiegeInfoRequest extends Request {

	private BattleLogInfoQuery query;

	public SiegeInfoRequest(long position) {
		this.query = new BattleLogInfoQuery().setId(Long.valueOf(position));
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_SIEGE_INFO.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream stream) {
		writeMessage(this.query, stream);
	}
}
