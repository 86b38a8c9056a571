package com.branelia.kf7.task;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.NetworkErrorInvoker;
import com.branelia.kf7.model.SlotGroup;
import com.branelia.kf7.net.GameServerClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The heartbeat's thread: it polls the server with the cached ids and the chat id, looks up the
 * senders of the chat lines it brought, hands what the server pushed to the UI thread, and waits
 * the interval the manager chose (seconds); a poll that loses the connection has it made again
 * (NetworkErrorInvoker). It ends once
 * its manager is reset or stopped, started anew or no longer the game's heartbeat.
 */
final class HeartbeatLoop implements Runnable {
	private final HeartbeatManager manager;
	private final int counter;

	HeartbeatLoop(HeartbeatManager manager, int counter) {
		this.manager = manager;
		this.counter = counter;
	}

	private boolean isCurrent() {
		return !manager.running && manager.counter == counter
				&& GameContext.getInstance().getHeartbeat() == manager;
	}

	@Override
	public void run() {
		while (isCurrent()) {
			try {
				final SlotGroup group = GameServerClient.getInstance().heartbeat(
						manager.getCachedIds(), manager.chatId);
				if (group.messages != null) {
					// the senders of the chat lines, for the UI thread to name
					List senders = new ArrayList();
					for (int i = 0; i < group.messages.length; i++) {
						senders.add(Integer.valueOf(group.messages[i].getAmount()));
					}
					CacheMgr.resolveUsers(senders);
				}
				HeartbeatManager.lastPollTime = GameContext.getServerTime();
				manager.handler.post(new Runnable() {
					public void run() {
						if (!isCurrent()) {
							return;
						}
						// the VIP and score checks compare with the player before the update
						if (group.head != null) {
							HeartbeatManager.access$1200(manager, group);
						}
						GameSession.applyUpdate(group);
						manager.handleResult(group, true, false);
						manager.receiveChat(group);
						manager.receiveNotices(group);
						HeartbeatManager.access$1600(manager);
					}
				});
			} catch (GameException e) {
				// a failed poll is tried again after the interval; a lost connection (no answer
				// of the server's) is made again at once, quietly
				if (e.getCode() == -100) {
					manager.handler.post(new Runnable() {
						public void run() {
							new NetworkErrorInvoker().start2();
						}
					});
				}
			}
			try {
				Thread.sleep(manager.interval * 1000L);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
