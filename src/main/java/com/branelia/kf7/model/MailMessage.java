/*
 * Holds one message's title, content, sender, time, type and read state; isNew reports whether
 * state is still 0.
 */
package com.branelia.kf7.model;

public final class MailMessage {

	private String content;
	private String title;
	/**
	 * 0 是未读消息 1 系统 2为游戏管理 3为邮件 4为私聊
	 */
	private byte type;
	/**
	 * 0 表示未读 消息 其他为已读
	 */
	private int state;
	private int time;
	private String sender;

	public byte getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String titlte) {
		this.title = titlte;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Any nonzero state counts as read, so setting either 1 or 2 clears the new flag.
	 */
	public boolean isNew() {
		return state == 0;
	}

	public String getContent() {
		return content;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public int getTime() {
		return time;
	}

}
