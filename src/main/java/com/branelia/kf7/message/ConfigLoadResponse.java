/*
 * Decodes a config load reply into two lists, the ranks and the extra ranks, taken straight from
 * the decoded message.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.proto.ConfigLoadResp;

import java.util.List;

public final class ConfigLoadResponse extends ErrorDetail {
	/**
	 * Both fields stay null until parseBody runs, because neither has an initializer.
	 */
	private List ranks;
	private List extraRanks;

	public final List getRanks() {
		return this.ranks;
	}

	public final List getExtraRanks() {
		return this.extraRanks;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		ConfigLoadResp message = new ConfigLoadResp();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.ranks = message.getRanks();
		this.extraRanks = message.getExtraRanks();
	}
}
