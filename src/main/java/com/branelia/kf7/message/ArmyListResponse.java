/*
 * Decodes an army list reply and converts its army messages into Army models through
 * Army.fromMessages; a GameException from that conversion passes out of parseBody.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.proto.ArmyListMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * One Army per entry, in reply order.
 */
public final class ArmyListResponse extends ErrorDetail {
	/**
	 * Starts empty, so getList returns an empty list and not null before parseBody; parsing then
	 * replaces it with the list that Army.fromMessages builds.
	 */
	private List list = new ArrayList();

	public final List getList() {
		return this.list;
	}

	@Override
	protected final void parseBody(byte[] buffer) throws GameException {
		ArmyListMsg message = new ArmyListMsg();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.list = Army.fromMessages(message.getArmies());
	}
}
