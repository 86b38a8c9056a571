/*
 * Builds a troop-move request for one fief with a move type, an optional target and an optional
 * list of troops converted by ArmItem.toMessages.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.proto.Detail2;
import com.branelia.kf7.proto.ManorMoveTroopReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class ManorMoveTroopRequest extends Request {
	private ManorMoveTroopReq request;

	public ManorMoveTroopRequest(long fiefId, List now2, int moveType, long targetId) {
		request = new ManorMoveTroopReq();
		request.setFiefId(fiefId);
		request.setMoveType(moveType);
		// A target id of zero or less leaves the field unset.
		if(targetId > 0) {
			request.setTargetId(targetId);
		}
		// A null or empty troop list sends no detail at all rather than an empty one.
		if(now2 != null && !now2.isEmpty()) {
			Detail2 detail2 = new Detail2();
			detail2.setItems(ArmItem.toMessages(now2));
			request.setDetail(detail2);
		}
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MANOR_MOVE_TROOP.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
