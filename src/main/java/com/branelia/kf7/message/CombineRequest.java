/*
 * Builds a combine request from the paging state of a PagedList plus two id lists, items and
 * materials, all held in one CombineReq that writeBody writes.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.proto.CombineReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * items and materials hold Long ids.
 */
public final class CombineRequest extends Request {
	private CombineReq request;

	public CombineRequest(PagedList page, List items, List materials) {
		// Progress and page size are read from the page when the request is built; the int cast
		// narrows the page size from whatever type getPageSize returns.
		request = new CombineReq().setProgress(page.getProgress()).setPageSize((int) page.getPageSize())
				.setItems(items).setMaterials(materials);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_COMBINE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
