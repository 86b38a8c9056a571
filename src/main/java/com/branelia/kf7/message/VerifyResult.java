package com.branelia.kf7.message;

import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.proto.RoleEntry;
import com.branelia.kf7.proto.RoleEntryList;
import com.dyuproject.protostuff.ProtobufIOUtil;

import java.util.List;

/**
 * The reply to a recovery's account query: the roles (RoleEntry) of the recovered account.
 */
public final class VerifyResult extends ErrorDetail {
	private RoleEntryList message = new RoleEntryList();

	public final List getRoles() {
		return message.getRoles();
	}

	/**
	 * The account of the only role, an empty one (id 0) when the account holds none.
	 */
	public final LevelCache getUser() {
		if (getRoles().isEmpty()) {
			return new LevelCache(0, "");
		}
		RoleEntry role = (RoleEntry) getRoles().get(0);
		return new LevelCache(role.getUserId().intValue(), role.getName());
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		message = new RoleEntryList();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
	}
}
