/*
 * Decodes a reply carrying one long and exposes it through getValue, which returns 0 until
 * parseBody has run.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.proto.LongResult;

public final class LongResultResponse extends ErrorDetail {


	public final long getValue() {
		return value;
	}

	private long value;

	@Override
	public final void parseBody(byte[] data) {
		LongResult resp = new LongResult();
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		value = resp.getValue();
	}
}
