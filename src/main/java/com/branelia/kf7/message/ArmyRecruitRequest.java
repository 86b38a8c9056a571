package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UIntQuadMessage;

import java.io.OutputStream;

/**
 * Trains soldiers (GameServerClient.recruit): the player, the kind of soldier, the way it is
 * paid and how many.
 */
public final class ArmyRecruitRequest extends Request {
	private UIntQuadMessage request;

	public ArmyRecruitRequest(int roleId, int troopId, int type, int count) {
		request = new UIntQuadMessage().setFirst(roleId).setSecond(troopId).setThird(type)
				.setFourth(count);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_ARMY_RECRUIT.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
