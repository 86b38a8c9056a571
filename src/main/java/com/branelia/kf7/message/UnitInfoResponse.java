/*
 * Decodes a reply into a BuildingHolder from its battle info and a Reward3 from its team info; no
 * session state is touched.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.BuildingHolder;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.ServerResponseMessage;

public final class UnitInfoResponse extends ErrorDetail {
	private Reward3 teamInfo;
	private BuildingHolder battleInfo;

	public final Reward3 getTeamInfo(){
		return this.teamInfo;
	}

	@Override
	protected final void parseBody(byte[] buffer) throws GameException{
		ServerResponseMessage message = new ServerResponseMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		// If building the holder throws GameException, teamInfo is not set, since it is decoded
		// second.
		this.battleInfo = BuildingHolder.fromMessage(message.getBattleInfo());
		this.teamInfo = Reward3.fromMessage(message.getTeamInfo());
	}

	public final BuildingHolder getBattleInfo(){
		return this.battleInfo;
	}
}
