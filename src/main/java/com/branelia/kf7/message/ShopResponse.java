package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.proto.ArenaBattleListMsg;
import com.branelia.kf7.proto.BattleLogList;

import java.util.List;

/**
 * The reply to a ShopRequest: one page of the player's stored data of the kind asked for. The
 * body is kept, and each getter reads it as the list of its kind.
 */
public final class ShopResponse extends ErrorDetail {
	private byte[] body = new byte[0];

	@Override
	protected final void parseBody(byte[] buffer) {
		body = buffer;
	}

	/**
	 * The attack or defend log lines (proto.BattleLogItem).
	 */
	public final List getBattleLogs() {
		BattleLogList list = new BattleLogList();
		ProtobufIOUtil.mergeFrom(body, list, list);
		return list.getEntries();
	}

	/**
	 * The troop log lines (proto.BattleLogItem).
	 */
	public final List getTroopLogs() {
		return getBattleLogs();
	}

	/**
	 * The arena log's battles (proto.ArenaBattleMsg).
	 */
	public final List getDataList() {
		ArenaBattleListMsg list = new ArenaBattleListMsg();
		ProtobufIOUtil.mergeFrom(body, list, list);
		return list.getBattles();
	}
}
