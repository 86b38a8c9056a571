package com.branelia.kf7.message;

import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.proto.Detail2;
import com.branelia.kf7.proto.ExpeditionReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Troops sent to reinforce a fief: its owner, position and template, the way it is paid, the
 * leading hero, the troops and a count. Troops are attached only for a non-empty list.
 */
public final class ExpeditionRequest extends Request {
	private ExpeditionReq request;

	public ExpeditionRequest(int ownerId, long targetId, int mode, int typeId, List units,
			long heroId, int count) {
		request = new ExpeditionReq().setOwnerId(ownerId).setTargetId(targetId).setMode(mode)
				.setTypeId(typeId).setHeroId(heroId).setCount(count);
		if (units != null && !units.isEmpty()) {
			request.setDetail(new Detail2().setItems(ArmItem.toMessages(units)));
		}
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_FIEF_EXPEDITION.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
