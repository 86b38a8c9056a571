/*
 * Decodes a receive-all reply: the reward is kept for getManorInfo, the building is copied into
 * GameSession.cityInfo, each family entry is applied to fiefManager, and the raw troop list is
 * stored.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.CityInfo;
import com.branelia.kf7.model.FamilyInfo;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.ItemData;
import com.branelia.kf7.proto.ManorReceiveAllResp;

import java.util.List;

public final class ManorReceiveAllResponse extends ErrorDetail {

	public final Reward3 getManorInfo () {
		return manorInfo;
	}
	private Reward3 manorInfo;
	private CityInfo building;
	private List troops;
	@Override
	public final void parseBody(byte[] data) throws GameException {
		ManorReceiveAllResp resp = new ManorReceiveAllResp();
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		manorInfo = Reward3.fromMessage(resp.getReward());
		building = CityInfo. parse(resp.getBuilding());
		GameSession.cityInfo.copyFrom(building);
		for(ItemData info : resp.getFamilies()) {
			FamilyInfo fief = FamilyInfo.fromResponse(info);
			// Each family is applied with a null task, so only family data is passed; an empty
			// families list applies nothing.
			GameSession.fiefManager.applyUpdate(fief, null);
		}
		troops = resp.getTroopList();
	}
}
