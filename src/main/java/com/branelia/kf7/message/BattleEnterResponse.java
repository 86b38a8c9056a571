/*
 * Decodes a sync-data reply and, inside parseBody, pushes it into shared session state: the player
 * info goes to the territory and city stores, and the decoded resource and item parts go to the
 * fief manager and the city module.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.FamilyInfo;
import com.branelia.kf7.model.ProductionTask;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.PlayerInfo;
import com.branelia.kf7.proto.SyncDataMessage;

public final class BattleEnterResponse extends ErrorDetail {
	private PlayerInfo battleData;
	private Reward3 playerInfo;
	private ProductionTask cityInfo;
	private FamilyInfo userInfo;

	public final PlayerInfo getBattleData() {
		return this.battleData;
	}

	@Override
	public final void parseBody(byte[] buffer) throws GameException {
		SyncDataMessage message = new SyncDataMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.battleData = message.getPlayerInfo();
		this.playerInfo = Reward3.fromMessage(message.getPosition());
		this.cityInfo = ProductionTask.fromMessage(message.getResourceData());
		this.userInfo = FamilyInfo.fromResponse(message.getItemData());
		// These updates run only after all four fields are set, since each reads from them; a
		// decode failure before this point leaves session state untouched.
		GameSession.territoryData.applyDeaths(this.battleData);
		GameSession.cityStore.applyDeltas(this.battleData.getCityData());
		GameSession.fiefManager.applyUpdate(this.userInfo, this.cityInfo);
		GameContext.getInstance().getCityModule().updateCity(this.cityInfo);
	}

	public final Reward3 getPlayerInfo() {
		return this.playerInfo;
	}
}
