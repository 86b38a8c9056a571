package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.HeroInfo2;
import com.branelia.kf7.proto.PlayerInfo;
import com.branelia.kf7.proto.ProfileMessage;

public final class DungeonEnterResponse extends ErrorDetail {
	private Reward3 reward;
	private PlayerInfo battleData;
	private HeroInfo2 dungeonCondition;
	private Officer hero;

	public final Reward3 getReward() {
		return this.reward;
	}

	/**
	 * Decoding also updates session state. The city store gets the officer only when status data
	 * is present, and the city info always gets the new state. Without status data, hero
	 * keeps its prior value, which is null on a fresh response.
	 */
	@Override
	public final void parseBody(byte[] buffer) throws GameException {
		ProfileMessage message = new ProfileMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.dungeonCondition = message.getHeroInfo();
		if (message.hasStatusData()) {
			this.hero = Officer.fromData(message.getStatusData());
			GameSession.cityStore.addOrMerge(this.hero);
		}
		this.reward = Reward3.fromMessage(message.getPosition());
		this.battleData = message.getPlayerInfo();
		GameSession.cityInfo.addItems(this.reward);
	}

	public final HeroInfo2 getDungeonCondition() {
		return this.dungeonCondition;
	}

	public final PlayerInfo getBattleData() {
		return this.battleData;
	}

	public final Officer getHero() {
		return this.hero;
	}
}
