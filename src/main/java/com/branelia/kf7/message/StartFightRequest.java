/*
 * Starts a fight. The id, key id, type, index, time and flag always go into a StartFightReq, and
 * any troops are converted by ArmItem.toMessages into a Detail2 under it.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.proto.Detail2;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.StartFightReq;

import java.io.OutputStream;
import java.util.List;

/**
 * Troops are attached only for a non-empty list, as in ManorMoveTroopRequest.
 */
public final class StartFightRequest extends Request {
	private StartFightReq request;

	public StartFightRequest(int id, long keyId, int type, int index, List units, long time, int flag) {
		request = new StartFightReq().setId(id).setKeyId(keyId).setType(type).setIndex(index)
				.setTime(time).setFlag(flag);
		// A null list is treated like an empty one, so no detail is set.
		if (units != null && !units.isEmpty()) {
			request.setDetail(new Detail2().setItems(ArmItem.toMessages(units)));
		}
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_START_FIGHT.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
