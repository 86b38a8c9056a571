/*
 * Builds a query for another guild's info, sending the guild id in an OtherRichGuildInfoQueryReq
 * that writeBody writes out.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.OtherRichGuildInfoQueryReq;

import java.io.OutputStream;

public final class OtherRichGuildInfoQueryRequest extends Request {

	private OtherRichGuildInfoQueryReq request;
	public OtherRichGuildInfoQueryRequest(int guildId) {
		// The request is complete after construction; the class offers no way to change it.
		request = new OtherRichGuildInfoQueryReq();
		request.setGuildId(guildId);
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_OTHER_RICH_GUILD_INFO_QUERY.getNumber();
	}

}
