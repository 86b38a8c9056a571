/*
 * Decodes a value list reply; before parseBody, getRankList returns an empty list, and afterwards
 * the list taken from the message replaces it.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.proto.ValueListMessage;

import java.util.ArrayList;
import java.util.List;

public final class RankListResponse extends ErrorDetail {
	List rankList;

	public RankListResponse() {
		this.rankList = new ArrayList();
	}

	public final List getRankList() {
		return this.rankList;
	}

	@Override
	public final void parseBody(byte[] buffer) {
		ValueListMessage message = new ValueListMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.rankList = message.getValues();
	}
}
