/*
 * Decodes a city reply whose ItemList body becomes a list of battle records through
 * BattleRecord.fromProtoList, which getBattles exposes.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.BattleRecord;
import com.branelia.kf7.proto.ItemList;

import java.util.ArrayList;
import java.util.List;

/**
 * Battle records, decoded as in ItemListResponse2.
 */
public final class CityResponse extends ErrorDetail {
	/**
	 * Empty before parseBody; a GameException from the conversion leaves it unchanged, because the
	 * assignment runs only after fromProtoList returns.
	 */
	private List items = new ArrayList();

	public final List getBattles() {
		return this.items;
	}

	@Override
	protected final void parseBody(byte[] buffer) throws GameException {
		ItemList itemList = new ItemList();
		ProtobufIOUtil.mergeFrom(buffer, itemList, itemList);
		this.items = BattleRecord.fromProtoList(itemList.getItems());
	}
}
