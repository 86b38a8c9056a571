/*
 * Sends an impawn request: the constructor builds one ImpawnReq from both fow ids, the creature id
 * list and sysMul, and writeBody serializes that same object under the MSG_REQ_IMPAWN tag,
 * narrowed to short.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.ImpawnReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * creatures holds Long ids.
 */
public final class ImpawnRequest extends Request {
	private ImpawnReq request;

	public ImpawnRequest(long fowId, long reqFowId, List creatures, int sysMul) {
		request = new ImpawnReq().setFowId(fowId).setReqFowId(reqFowId).setCreatures(creatures).setSysMul(sysMul);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_IMPAWN.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
