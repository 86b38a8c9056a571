package com.branelia.kf7.invoker;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.net.GameServerClient;

/**
 * Puts a player on the enemy list (仇人录); once the server took it, the player leaves the friends
 * for the enemies (GameSession.markItemDone).
 */
public final class AddEnemyInvoker extends Invoker {
	private final int userId;
	private Hero enemy;

	public AddEnemyInvoker(int userId) {
		this.userId = userId;
	}

	@Override
	protected void run() throws GameException {
		enemy = CacheMgr.heroCache.fetch(userId);
		GameServerClient.getInstance().addBlackList(userId);
	}

	@Override
	protected void onSuccess() {
		GameSession.markItemDone(enemy);
		context.alert("已将 " + enemy.getEscapedLabel() + " 加入仇人录");
	}

	@Override
	protected String getFailMessage() {
		return "添加仇人失败";
	}

	@Override
	protected String getLoadingMessage() {
		return "添加仇人中";
	}
}
