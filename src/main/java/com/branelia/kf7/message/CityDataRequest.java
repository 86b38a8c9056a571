/*
 * Wraps a single city id in an IntValue message and writes it as the body under the city data
 * message type.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntValue;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

/**
 * Asks for the data of one city.
 */
public final class CityDataRequest extends Request {
	private IntValue request;

	public CityDataRequest(int cityId) {
		request = new IntValue().setValue(Integer.valueOf(cityId));
	}

	@Override
	public final short getMessageType() {
		// Narrowing the enum number to short keeps its low 16 bits, so type numbers must fit that
		// range to arrive intact.
		return (short) MessageType.MSG_REQ_CITY_DATA.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
