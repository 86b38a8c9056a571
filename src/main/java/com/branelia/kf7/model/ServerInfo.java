package com.branelia.kf7.model;

/**
 * A server list entry. Every field is set through its own setter, and none of the values is
 * checked or parsed here.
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
