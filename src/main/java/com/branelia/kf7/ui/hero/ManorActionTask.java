package com.branelia.kf7.ui.hero;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;

/**
 * One of the main city's actions from its information panel (CastlePanel): bring the population
 * back (its line), move the city to a place the server picks (its position) or harvest all the
 * productions (the fiefs' line); what it brought is shown and the city shown again.
 */
final class ManorActionTask extends Invoker {
	static final int POP_RECOVER = 0;
	static final int RANDOM_MOVE = 1;
	static final int RECEIVE_ALL = 2;
	private static final String[] NAMES = { "恢复人口", "随机迁城", "一键收获" };

	private final int action;
	private Reward3 result;

	ManorActionTask(int action) {
		this.action = action;
	}

	@Override
	protected final void run() throws GameException {
		GameServerClient client = GameServerClient.getInstance();
		result = action == POP_RECOVER ? client.requestPopRecover()
				: action == RANDOM_MOVE ? client.requestRandomMove() : client.harvestAll();
	}

	@Override
	protected final void onSuccess() {
		result.setMessage(NAMES[action] + "成功");
		context.showResult(result, false, true);
		context.refresh();
	}

	@Override
	protected final String getFailMessage() {
		return NAMES[action] + "失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return NAMES[action] + "中...";
	}
}
