package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.CityUnit;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.proto.UserDataMessage;

/**
 * Another player's data: the role, and the guild id carried in the spare section as for the
 * player's own data.
 */
public final class UserInfoResponse extends ErrorDetail {
	private CityUnit user;

	public final CityUnit getUser() {
		return this.user;
	}

	@Override
	protected final void parseBody(byte[] buffer) throws GameException {
		UserDataMessage message = new UserDataMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		Integer guildId = null;
		if (message.hasSpare() && message.getSpare().getInfo() != null
				&& message.getSpare().getInfo().getPayload() != null) {
			guildId = message.getSpare().getInfo().getPayload().getAmount();
		}
		this.user = new CityUnit(message.getRole() == null ? null : LevelCache.fromMessage(message.getRole()), guildId);
	}
}
