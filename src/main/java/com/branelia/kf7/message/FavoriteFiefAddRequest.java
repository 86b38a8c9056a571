/*
 * Request carrying one fief id under the favorite fief add type number; the message is built once
 * in the constructor and writeBody passes it to the inherited writeMessage.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.FavoriteFiefAddMessage;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class FavoriteFiefAddRequest extends Request {

	private FavoriteFiefAddMessage addFavoriteMessage;

	public FavoriteFiefAddRequest(long fiefId) {
		this.addFavoriteMessage = new FavoriteFiefAddMessage()
				.setFiefId(fiefId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_FAVORITE_FIEF_ADD.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream stream) {
		writeMessage(this.addFavoriteMessage, stream);
	}
}
