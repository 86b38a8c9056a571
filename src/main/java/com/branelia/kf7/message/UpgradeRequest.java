/*
 * Builds an upgrade request from an honor rank, a page of materials and a number; the constructor
 * copies the page's progress and size into one UpgradeReq, which writeBody writes as the body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.proto.HonorRank;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UpgradeReq;

import java.io.OutputStream;
import java.util.List;

public final class UpgradeRequest extends Request {
	private UpgradeReq request;

	public UpgradeRequest(HonorRank rank, PagedList materials, int num) {
		// The cast narrows the page size to int.
		request = new UpgradeReq().setRank(rank).setProgress(materials.getProgress())
				.setPageSize((int) materials.getPageSize()).setNum(num);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_UPGRADE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
