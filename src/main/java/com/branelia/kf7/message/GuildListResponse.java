/*
 * Turns a GuildListMsg reply into NamedInfo objects, copying each NamedInfoMsg field across one by
 * one and looking up an icon in CacheMgr.itemCache.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.NamedInfo;
import com.branelia.kf7.proto.GuildListMsg;
import com.branelia.kf7.proto.NamedInfoMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * One NamedInfo (a guild) per entry, in reply order, filled as ManorDetailResponse fills its own.
 */
public final class GuildListResponse extends ErrorDetail {
	/**
	 * Only ever appended to, never cleared, so parsing a second body on the same object adds its
	 * guilds after the first ones.
	 */
	private List list = new ArrayList();

	public final List getList() {
		return this.list;
	}

	@Override
	protected final void parseBody(byte[] buffer) throws GameException {
		GuildListMsg message = new GuildListMsg();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		for (Object entry : message.getGuilds()) {
			// Entries come from a raw list; anything that is not a NamedInfoMsg throws
			// ClassCastException here.
			NamedInfoMsg msg = (NamedInfoMsg) entry;
			NamedInfo guild = new NamedInfo();
			guild.setId(msg.getId());
			guild.setName(msg.getName());
			guild.setTypeId(msg.getType());
			guild.setLevel(msg.getLevel());
			guild.setScore(msg.getScore());
			guild.setRank(msg.getRank());
			guild.setName2(msg.getName2());
			guild.setCount(msg.getCount());
			guild.setIcon(CacheMgr.itemCache.get(msg.getCount()));
			guild.setEnabled(msg.getEnabled());
			this.list.add(guild);
		}
	}
}
