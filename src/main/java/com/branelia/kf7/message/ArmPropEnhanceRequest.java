package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntPair;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

/**
 * Enhances a prop of a kind of soldier (GameServerClient.enhanceArmProp): the kind and the prop.
 */
public final class ArmPropEnhanceRequest extends Request {
	private IntPair request;

	public ArmPropEnhanceRequest(int armId, int propId) {
		request = new IntPair().setMajor(armId).setMinor(propId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_ARM_PROP_ENHANCE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
