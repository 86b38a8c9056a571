package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.model.RichFamilyInfo;
import com.branelia.kf7.proto.CityDataMsg;

/**
 * Another player's guild, sent as a guild's city data is (its info).
 */
public final class OtherRichGuildInfoQueryResponse extends ErrorDetail {
	private RichFamilyInfo guild;

	public final RichFamilyInfo getGuild() {
		return guild;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		CityDataMsg message = new CityDataMsg();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		guild = new RichFamilyInfo(message.getInfo());
	}
}
