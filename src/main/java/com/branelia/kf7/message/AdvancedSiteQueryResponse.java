/*
 * Decodes the protobuf body of a site query reply into a list of item entries, which getSites
 * hands out once parseBody has filled it.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.proto.ItemListMessage;

import java.util.List;

/**
 * One ItemEntry per site, in reply order.
 */
public final class AdvancedSiteQueryResponse extends ErrorDetail {
	/**
	 * Null until parseBody runs, because the field has no initializer.
	 */
	private List sites;

	public final List getSites() {
		return this.sites;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		ItemListMessage message = new ItemListMessage();
		// The fresh message serves as its own schema, so protostuff merges the bytes straight into
		// it.
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.sites = message.getItemEntries();
	}
}
