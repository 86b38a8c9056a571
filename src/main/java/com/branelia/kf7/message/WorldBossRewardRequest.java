/*
 * Builds a world boss reward request: rotate, id and key id fill the first, second and third
 * fields of one UIntTripleAltMessage, the third being the only long, and writeBody writes it as
 * the body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UIntTripleAltMessage;

import java.io.OutputStream;

public final class WorldBossRewardRequest extends Request {
	private UIntTripleAltMessage request;

	public WorldBossRewardRequest(int rotate, int id, long keyId) {
		request = new UIntTripleAltMessage().setFirst(rotate).setSecond(id).setThird(keyId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_WORLD_BOSS_REWARD.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
