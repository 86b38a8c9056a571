/*
 * Builds the role-creation request from the chosen server id and name, the race id and type, and
 * the notification flag, then writes that single CreateRoleReq as the body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.CreateRoleReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class CreateRoleRequest extends Request {
	private CreateRoleReq request;

	public CreateRoleRequest(int serverId, String serverName, int raceId, String raceType, boolean lackNotification) {
		request = new CreateRoleReq().setServerId(serverId).setServerName(serverName).setRaceId(raceId)
				.setRaceType(raceType).setLackNotification(lackNotification);
	}

	@Override
	public final short getMessageType() {
		// The enum's number is cast to short, so only its low 16 bits are returned.
		return (short) MessageType.MSG_REQ_CREATE_ROLE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
