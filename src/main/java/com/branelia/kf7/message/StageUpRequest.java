/*
 * Sends a StageUpReq carrying dungeon id, key id, hero and flag. It is built once in the
 * constructor and serialized as the stage-up frame's body on every toBody call.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.StageUpReq;

import java.io.OutputStream;

public final class StageUpRequest extends Request {
	private StageUpReq request;

	public StageUpRequest(int dungeonId, long keyId, int hero, int flag) {
		request = new StageUpReq().setDungeonId(dungeonId).setKeyId(keyId).setHero(hero).setFlag(flag);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_STAGE_UP.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
