/*
 * Reply with no body: parseBody ignores the buffer entirely.
 */
package com.branelia.kf7.message;

public final class EmptyResponse extends ErrorDetail {
	@Override
	protected final void parseBody(byte[] buffer) {
	}
}
