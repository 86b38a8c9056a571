package com.branelia.kf7.message;

import com.branelia.kf7.proto.BattleInfoMsg;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

/**
 * The player's attack or sally in the siege of that id at a map position
 * (GameServerClient.refreshSiege).
 */
public final class SiegeFightRequest extends Request {

	private BattleInfoMsg battle;

	public SiegeFightRequest(long position, long siegeId) {
		this.battle = new BattleInfoMsg().setBattleId(Long.valueOf(siegeId))
				.setDetailId(Long.valueOf(position));
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_SIEGE_FIGHT.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream stream) {
		writeMessage(this.battle, stream);
	}
}
