package com.branelia.kf7.model;

import com.branelia.kf7.proto.ChatTargetInfo;

/**
 * A chat line about another player, built by the heartbeat when the player is wanted
 * (task.ChatSendTask): who it is from and the player it is aimed at.
 */
public final class ChatRequest {
	private final ChatTargetInfo info;
	private Hero target;
	private String senderName;

	public ChatRequest(ChatTargetInfo info) {
		this.info = info;
	}

	public ChatTargetInfo getInfo() {
		return info;
	}

	public Hero getTarget() {
		return target;
	}

	public void setTarget(Hero target) {
		this.target = target;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}
}
