/*
 * Builds a chat request from the player's wanted status and passes it to the wanted handler. run()
 * reads the status value as the target id and looks that hero up in the hero cache. It then fills
 * a ChatRequest with the player's cache id, the target id, the target hero and the sender name.
 * onSuccess gives that request to the GameContext's wanted handler.
 */
package com.branelia.kf7.task;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.SilentInvoker;
import com.branelia.kf7.model.ChatRequest;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.proto.ChatTargetInfo;
import com.branelia.kf7.proto.RoleStatus;

final class ChatSendTask extends SilentInvoker {
	final HeartbeatManager outer;
	private ChatRequest request;

	private ChatSendTask(HeartbeatManager outer) {
		this.outer = outer;
	}

	ChatSendTask(HeartbeatManager outer, byte b) {
		this(outer);
	}

	@Override
	protected void run() throws GameException {
		RoleStatus wanted = GameSession.player.getWantedStatus();

		Hero target = CacheMgr.heroCache.get(wanted.getStatusValue());
		ChatTargetInfo info = new ChatTargetInfo().setUserId(GameSession.player.getCacheId())
				.setTargetId(wanted.getStatusValue());
		request = new ChatRequest(info);
		request.setTarget(target);
		request.setSenderName(GameSession.player.getName());
	}

	@Override
	protected void onSuccess() {
		// request stays null until run() has built it.
		if (request != null) {
			GameContext.getInstance().getWantedHandler().handle(request);
		}
	}
}
