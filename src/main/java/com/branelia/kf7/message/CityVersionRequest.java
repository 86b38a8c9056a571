package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntValue;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

/**
 * Asks for the version of one city's data; the reply is a LongResult.
 */
public final class CityVersionRequest extends Request {
	private IntValue request;

	public CityVersionRequest(int cityId) {
		request = new IntValue().setValue(Integer.valueOf(cityId));
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_CITY_VERSION.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
