/*
 * Turns a manor-detail reply into a ManorDetail made of a NamedInfo copied from the proto message
 * field by field and a list of item ids, exposed through getDetail.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.ItemBag;
import com.branelia.kf7.model.ManorDetail;
import com.branelia.kf7.model.NamedInfo;
import com.branelia.kf7.proto.ManorDetailInfo;
import com.branelia.kf7.proto.ManorDetailResp;
import com.branelia.kf7.proto.NamedInfoMsg;

import java.util.ArrayList;

public final class ManorDetailResponse extends ErrorDetail {

	public final ManorDetail getDetail() {
		return detail;
	}

	private ManorDetail detail;
	@Override
	public final void parseBody(byte[] data) throws GameException {
		ManorDetailResp resp = new ManorDetailResp();
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		ManorDetailInfo info = resp.getDetail();
		// A reply without detail leaves detail null, so callers must check getDetail.
		if(info != null) {
			detail = new ManorDetail();
			NamedInfoMsg namedInfoMsg = info.getNamedInfo();
			// Stays null when the reply has no named info, and is then stored as null.
			NamedInfo namedInfo = null;
			if(namedInfoMsg != null) {
				namedInfo = new NamedInfo();
				namedInfo.setId(namedInfoMsg.getId());
				namedInfo.setName(namedInfoMsg.getName());
				namedInfo.setTypeId(namedInfoMsg.getType());
				namedInfo.setLevel(namedInfoMsg.getLevel());
				namedInfo.setScore(namedInfoMsg.getScore());
				namedInfo.setRank(namedInfoMsg.getRank());
				namedInfo.setName2(namedInfoMsg.getName2());
				namedInfo.setCount(namedInfoMsg.getCount());
				namedInfo.setIcon(CacheMgr.itemCache.get(namedInfoMsg.getCount()));
				namedInfo.setEnabled(namedInfoMsg.getEnabled());
			}
			detail.setNamedInfo(namedInfo);
			// ItemBag.toIds reduces the items to ids; without an item list an empty list is stored
			// instead, never null.
			if(info.getItemList() != null) {
				detail.setItems(ItemBag.toIds(info.getItemList().getItems()));
			} else{
				detail.setItems(new ArrayList<Integer>());
			}
		}
	}
}
