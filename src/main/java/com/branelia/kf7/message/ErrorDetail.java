package com.branelia.kf7.message;

import com.branelia.kf7.exception.GameException;

/**
 * One reply. transport.Connection hands the body of a normal reply to readBody; an error reply
 * fills the error fields instead and reaches the caller as a GameException that carries this
 * object.
 */
public abstract class ErrorDetail {
	private int errorType;
	private short errorCode;
	/**
	 * The server's own wording, for logs; the player sees the client's text for errorCode.
	 */
	private String errorText;

	public ErrorDetail() {
	}

	/**
	 * Decodes the body of a normal reply. Protected because several replies keep it protected.
	 */
	protected abstract void parseBody(byte[] body) throws GameException;

	public final void readBody(byte[] body) throws GameException {
		parseBody(body);
	}

	public final void setError(int type, short code, String text) {
		errorType = type;
		errorCode = code;
		errorText = text;
	}

	public final int getErrorType() {
		return errorType;
	}

	public final short getErrorCode() {
		return errorCode;
	}

	public final String getErrorText() {
		return errorText;
	}
}
