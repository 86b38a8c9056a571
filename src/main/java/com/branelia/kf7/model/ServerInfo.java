package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * A server list entry; a god-soldier card (parse) has the same fields. None of the values is
 * checked here.
 */
public final class ServerInfo {
	// 服务器id
	private int serverId;
	private String name;
	private String ownerName;
	/**
	 * Stored exactly as given.
	 */
	private String address;
	private int state;
	/**
	 * 最大注册人数
	 */
	private int userCount;
	/**
	 * 当前最大登录在线人数
	 */
	private int maxCount;
	/**
	 * A god-soldier card row: card id, label, icon, owner name and price, in that order.
	 */
	public static ServerInfo parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		ServerInfo card = new ServerInfo();
		card.serverId = ArmyText.readInt(sb);
		card.address = ArmyText.readString(sb);
		card.name = ArmyText.readString(sb);
		card.ownerName = ArmyText.readString(sb);
		card.userCount = ArmyText.readInt(sb);
		return card;
	}

	public int getUserCount() {
		return userCount;
	}
	public void setUserCount(int userCount) {
		this.userCount = userCount;
	}
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
	public String getOwnerName() {
		return ownerName;
	}
	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setServerId(int serverId) {
		this.serverId = serverId;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public int getServerId() {
		return serverId;
	}
	public void setState(int state) {
		this.state = state;
	}
	public String getAddress() {
		return address;
	}
}
