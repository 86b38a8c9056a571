package com.branelia.kf7.invoker;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.CombatStats;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.RoleStore;

/**
 * Exchanges an item of the bag: a soul for its hero (it spends the count the soul table asks),
 * or any item paying count of the item itemId. What the reply brings goes to the session and is
 * shown, and the page on top is refreshed.
 */
public final class ExchangeInvoker extends Invoker {
	private final ItemStack target;
	private final int count;
	private final int itemId;
	private final String action;
	private Reward3 result;

	public ExchangeInvoker(ItemStack soul, RoleStore store, String action) {
		this.target = soul;
		CombatStats info = CacheMgr.heroSoulCache.getSoul(soul.getSlot());
		this.count = info == null ? 0 : info.getHit();
		this.itemId = 0;
		this.action = action;
	}

	public ExchangeInvoker(ItemStack target, int count) {
		this.target = target;
		this.count = count;
		this.itemId = 0;
		this.action = "兑换";
	}

	@Override
	protected final void run() throws GameException {
		result = GameServerClient.getInstance().exchangeItem(target.getSlot(), count, itemId);
		result.setMessage(action + "成功");
	}

	@Override
	protected final void onSuccess() {
		context.showResult(result, false, true);
		context.refresh();
	}

	@Override
	protected final String getFailMessage() {
		return action + "失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return action + "...";
	}
}
