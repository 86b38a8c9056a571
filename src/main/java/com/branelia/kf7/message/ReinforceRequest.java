/*
 * Sends a reinforcement order. The army id, id, index, type, time and flag always go into the
 * ReinforceReq, while the troop list is converted by ArmItem.toMessages into a Detail2.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.proto.Detail2;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.ReinforceReq;

import java.io.OutputStream;
import java.util.List;

/**
 * Troops are attached only for a non-empty list, as in ManorMoveTroopRequest.
 */
public final class ReinforceRequest extends Request {
	private ReinforceReq request;

	public ReinforceRequest(long armyId, int id, int index, int type, List units, long time, int flag) {
		request = new ReinforceReq().setArmyId(armyId).setId(id).setIndex(index).setType(type)
				.setTime(time).setFlag(flag);
		// A null list is treated like an empty one: the detail stays unset, so the body carries no
		// troop section at all.
		if (units != null && !units.isEmpty()) {
			request.setDetail(new Detail2().setItems(ArmItem.toMessages(units)));
		}
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_REINFORCE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
