/*
 * Decodes a battle list reply that carries two repeated parts, battle infos and battle details,
 * and converts each entry into its model, keeping the two kinds in separate lists.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.model.BattleDetail;
import com.branelia.kf7.model.BattleInfo;
import com.branelia.kf7.proto.BattleDetailMsg;
import com.branelia.kf7.proto.BattleInfoMsg;
import com.branelia.kf7.proto.BattleListMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * The battles or the battle details of a battle list request, in reply order.
 */
public final class BattleListResponse extends ErrorDetail {
	/**
	 * Both lists start empty, so a reply that holds only one kind leaves the other list empty and
	 * not null.
	 */
	private List infos = new ArrayList();
	private List details = new ArrayList();

	public final List getInfos() {
		return this.infos;
	}

	public final List getDetails() {
		return this.details;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		BattleListMsg message = new BattleListMsg();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		// Each loop casts the raw element to its message type, so an element of the wrong type
		// fails with ClassCastException; a second parse appends to the entries already held.
		for (Object info : message.getInfos()) {
			this.infos.add(BattleInfo.fromMessage((BattleInfoMsg) info));
		}
		for (Object detail : message.getDetails()) {
			this.details.add(BattleDetail.fromMessage((BattleDetailMsg) detail));
		}
	}
}
