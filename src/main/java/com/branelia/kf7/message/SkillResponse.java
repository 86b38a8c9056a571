package com.branelia.kf7.message;

/**
 * The client reads no field of this reply yet; success or the error frame is all that counts.
 */
public final class SkillResponse extends ErrorDetail {
	@Override
	protected final void parseBody(byte[] buffer) {
	}
}
