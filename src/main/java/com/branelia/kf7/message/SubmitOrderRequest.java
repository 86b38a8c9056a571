package com.branelia.kf7.message;

import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.proto.Detail2;
import com.branelia.kf7.proto.ExpeditionReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * An attack order against a fief (occupy, plunder, duel or massacre, a BattleType number):
 * its position, the way it is paid, the leading hero, the troops and the count the order
 * carries. Troops are attached only for a non-empty list, as in ManorMoveTroopRequest.
 */
public final class SubmitOrderRequest extends Request {
	private ExpeditionReq request;

	public SubmitOrderRequest(long targetId, int mode, int type, List units, long heroId, int count) {
		request = new ExpeditionReq().setTargetId(targetId).setMode(mode).setType(type)
				.setHeroId(heroId).setCount(count);
		if (units != null && !units.isEmpty()) {
			request.setDetail(new Detail2().setItems(ArmItem.toMessages(units)));
		}
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_FIEF_ATTACK.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
