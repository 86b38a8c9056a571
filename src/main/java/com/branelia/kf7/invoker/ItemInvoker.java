package com.branelia.kf7.invoker;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;

/**
 * Uses the player's stack of an item (the one a checked order brought, util.PayCheckCallback): the
 * server answers with its effect, which is shown.
 */
public final class ItemInvoker extends Invoker {
	private final ItemAction item;
	private Reward3 reward;

	public ItemInvoker(ItemAction item) {
		this.item = item;
	}

	@Override
	protected final void run() throws GameException {
		ItemStack stack = GameSession.heroes.findByDef(item);
		reward = GameServerClient.getInstance().requestUnitInfo(item.getId(), stack == null ? 0 : stack.getId());
	}

	@Override
	protected final void onSuccess() {
		reward.setMessage("使用" + item.getName() + "成功");
		context.showResult(reward, false, true);
	}

	@Override
	protected final String getFailMessage() {
		return "使用" + item.getName() + "失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "使用中...";
	}
}
