package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UIntTripleMessage;

import java.io.OutputStream;

/**
 * Buys or upgrades the production building of one of the player's fiefs
 * (GameServerClient.buildFiefBuilding): the level's id, the index of the way it is paid and the
 * fief's position.
 */
public final class FiefBuildRequest extends Request {
	private UIntTripleMessage request;

	public FiefBuildRequest(int buildIndex, int buildingId, long fiefId) {
		request = new UIntTripleMessage().setFirst(buildingId).setSecond(buildIndex)
				.setThird(fiefId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_FIEF_BUILD.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
