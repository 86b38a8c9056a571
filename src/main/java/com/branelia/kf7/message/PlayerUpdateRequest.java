/*
 * Copies a LevelCache into a StringLevelRecord and sends it as a player-update request; the record
 * is built once in the constructor and written unchanged by writeBody.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.StringLevelRecord;

import java.io.OutputStream;

public final class PlayerUpdateRequest extends Request {
	private StringLevelRecord request;

	public PlayerUpdateRequest(LevelCache cache) {
		request = new StringLevelRecord();
		// The stat fields map as statY to rank, statX to level, statZ to score and statValue to
		// count, with the icon name as note and the info text as label.
		request.setRank(cache.getStatY()).setNote(cache.getIconName()).setCount(cache.getStatValue()).
			setLabel(cache.getInfoText()).setLevel(cache.getStatX()).setScore(cache.getStatZ());
		// the profile the player edits (UserInfoEditPage, NicknameDialog)
		request.setName(cache.getName()).setGender(cache.getGender()).setBirthday(cache.getBirthday())
				.setProvince(cache.getProvince()).setCity(cache.getCity()).setMarriage(cache.getMarriage())
				.setStyle(cache.getStyle()).setSignature(cache.getSignature()).setFaceId(cache.getFaceId())
				.setImage(cache.getImage());
	}
	
	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_PLAYER_UPDATE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}

}
