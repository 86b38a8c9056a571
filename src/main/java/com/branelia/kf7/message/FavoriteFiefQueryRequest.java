/*
 * Request with no body: writeBody writes nothing to the stream, so the type number alone
 * identifies it.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class FavoriteFiefQueryRequest extends Request {

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_FAVORITE_FIEF_QUERY.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream stream) {
	}
}
