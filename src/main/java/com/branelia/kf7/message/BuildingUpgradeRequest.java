package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntPair;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

/**
 * Builds a building level in the player's city (GameServerClient.buildBuilding): the level's id
 * and the index of the way it is built.
 */
public final class BuildingUpgradeRequest extends Request {
	private IntPair request;

	public BuildingUpgradeRequest(int buildIndex, int buildingId) {
		request = new IntPair().setMajor(buildingId).setMinor(buildIndex);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_BUILDING_UPGRADE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
