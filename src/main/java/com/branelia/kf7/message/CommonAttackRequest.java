package com.branelia.kf7.message;

import com.branelia.kf7.proto.FiefBattleReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

/**
 * A common attack of the owner's troop on a target, as FiefBattleRequest sends one: the
 * troop (armyId), the target (fiefId) and the target's key.
 */
public final class CommonAttackRequest extends Request {
	private FiefBattleReq request;

	public CommonAttackRequest(int ownerId, int targetId, long targetKey) {
		request = new FiefBattleReq().setArmyId(ownerId).setFiefId(targetId).setKeyId(targetKey);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_COMMON_ATTACK.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
