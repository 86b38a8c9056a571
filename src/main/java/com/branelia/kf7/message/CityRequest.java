/*
 * Builds a city request from a parameter value and the paging state of a PagedList: the params,
 * the list's progress and its page size go into one three-field message.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UIntMixedMessage;

import java.io.OutputStream;
import java.util.List;

/**
 * Progress and page size come from the PagedList.
 */
public final class CityRequest extends Request {
	private UIntMixedMessage request;

	public CityRequest(int params, PagedList page) {
		// The page values are read once, when the request is built; the int cast narrows whatever
		// numeric type getPageSize returns.
		request = new UIntMixedMessage().setFirst(params).setSecond(page.getProgress())
				.setThird((int) page.getPageSize());
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_CITY.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
