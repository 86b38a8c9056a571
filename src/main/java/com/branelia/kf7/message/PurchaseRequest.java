package com.branelia.kf7.message;

import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.proto.HeroRankInfoReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Progress and page size come from the PagedList.
 */
public final class PurchaseRequest extends Request {
	private HeroRankInfoReq request;

	public PurchaseRequest(PagedList pageList) {
		request = new HeroRankInfoReq().setProgress(pageList.getProgress()).setPageSize((int) pageList.getPageSize());
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_PURCHASE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
