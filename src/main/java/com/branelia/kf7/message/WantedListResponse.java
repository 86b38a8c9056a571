/*
 * Decodes a wanted-list reply, wrapping each BountyData entry in a BountyEntry and appending it to
 * wantedList.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.model.BountyEntry;
import com.branelia.kf7.proto.BountyData;
import com.branelia.kf7.proto.WantedListResp;

import java.util.ArrayList;
import java.util.List;

public final class WantedListResponse extends ErrorDetail {

	private List wantedList = new ArrayList();

	public final List getWantedList() {
		return wantedList;
	}

	@Override
	protected final void parseBody(byte[] data) {
		WantedListResp resp = new WantedListResp();
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		// Both hasWanted and a count above zero are required; otherwise the list stays as it was,
		// which is empty on a fresh instance.
		if (resp.hasWanted() && resp.getCount() > 0) {
			List list = resp.getList();
			for (Object dto : list) {
				BountyEntry wantedInfo = new BountyEntry(
						(BountyData) dto);
				wantedList.add(wantedInfo);
			}
		}
	}
}
