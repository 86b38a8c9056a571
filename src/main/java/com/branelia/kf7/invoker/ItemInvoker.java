package com.branelia.kf7.invoker;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;

/**
 * Uses the player's stack of an item (the one a checked order brought, util.PayCheckCallback), or
 * count items of a given stack (a recruit with an item, ItemRecruitDialog): the server answers
 * each use with its effect, and the effects are shown together; the generals summoned join the
 * hero store.
 */
public class ItemInvoker extends Invoker {
	private final ItemAction item;
	private ItemStack stack;
	private int count = 1;
	private Reward3 reward;

	public ItemInvoker(ItemAction item) {
		this.item = item;
	}

	public ItemInvoker(ItemStack stack, int count) {
		this(stack.getDetail());
		this.stack = stack;
		this.count = count;
	}

	@Override
	protected final void run() throws GameException {
		ItemStack used = stack != null ? stack : GameSession.heroes.findByDef(item);
		reward = new Reward3();
		for (int i = 0; i < count; i++) {
			reward.merge(GameServerClient.getInstance().requestUnitInfo(item.getId(), used == null ? 0 : used.getId()));
		}
		if (stack != null) {
			stack.setQuantity(stack.getQuantity() - count);
		}
		// the reply names only the kind of a general it summoned: the hero store takes him from the
		// player's hero section
		if (reward.getHeroId() != 0) {
			GameSession.cityStore.loadAll();
		}
	}

	@Override
	protected void onSuccess() {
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
