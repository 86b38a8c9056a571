/*
 * Decodes a profile reply: parseBody merges the bytes into a PlayerStateMessage used as its own
 * schema and builds one UserProfile from the player info and item entry.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.UserProfile;
import com.branelia.kf7.proto.PlayerStateMessage;

/**
 * Another player's profile: the player, the fief and, when sent, the leading hero.
 */
public final class ProfileResponse extends ErrorDetail {
	private UserProfile profile;

	public final UserProfile getProfile() {
		return this.profile;
	}

	@Override
	protected final void parseBody(byte[] buffer) throws GameException {
		PlayerStateMessage message = new PlayerStateMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		// An officer is built only when status data is present; otherwise UserProfile receives
		// null in its place.
		this.profile = new UserProfile(message.getPlayerInfo(), message.getItemEntry(),
				message.hasStatusData() ? Officer.fromData(message.getStatusData()) : null);
	}
}
