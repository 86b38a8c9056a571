/*
 * Request carrying one fief id under the favorite fief delete type number; the message is built
 * once in the constructor and writeBody passes it to the inherited writeMessage.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.FavoriteFiefDelMessage;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class FavoriteFiefDelRequest extends Request {

	private FavoriteFiefDelMessage delFavoriteMessage;

	public FavoriteFiefDelRequest(long fiefId) {
		this.delFavoriteMessage = new FavoriteFiefDelMessage()
				.setFiefId(fiefId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_FAVORITE_FIEF_DEL.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream stream) {
		writeMessage(this.delFavoriteMessage, stream);
	}
}
