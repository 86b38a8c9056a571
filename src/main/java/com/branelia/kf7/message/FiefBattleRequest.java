/*
 * Starts a battle at a fief: the fief, army, slot and key ids, with a type and a flag, fill a
 * FiefBattleReq, and the chosen troops travel in a Detail2.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.proto.Detail2;
import com.branelia.kf7.proto.FiefBattleReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Troops are attached only for a non-empty list, as in ManorMoveTroopRequest.
 */
public final class FiefBattleRequest extends Request {
	private FiefBattleReq request;

	public FiefBattleRequest(int fiefId, int armyId, int slotId, long keyId, List units, int type, int flag) {
		request = new FiefBattleReq().setFiefId(fiefId).setArmyId(armyId).setSlotId(slotId).setKeyId(keyId)
				.setType(type).setFlag(flag);
		// With a null or empty list, no Detail2 is set at all, so the body carries no troop detail
		// rather than an empty one.
		if (units != null && !units.isEmpty()) {
			request.setDetail(new Detail2().setItems(ArmItem.toMessages(units)));
		}
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_FIEF_BATTLE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
