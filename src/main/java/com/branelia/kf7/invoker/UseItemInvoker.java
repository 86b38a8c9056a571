package com.branelia.kf7.invoker;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;

/**
 * Uses one item of a stack for a user. The server answers with the item's effect as a reward;
 * onExecute, which subclasses extend, shows it after one item is taken off the stack.
 */
public class UseItemInvoker extends Invoker {
	protected final ItemStack item;
	/** The user the item is used for. */
	protected final Hero hero;
	private Reward3 reward;

	public UseItemInvoker(ItemStack item, Hero hero) {
		this.item = item;
		this.hero = hero;
	}

	@Override
	protected final void run() throws GameException {
		reward = GameServerClient.getInstance().requestUnitInfo(item.getDetail().getId(), item.getId());
	}

	@Override
	protected final void onSuccess() {
		onExecute();
	}

	/**
	 * One item fewer on the stack, then the effect and a success text; the current panel is
	 * refreshed so the bag shows the new count.
	 */
	protected void onExecute() {
		item.setQuantity(item.getQuantity() - 1);
		if (reward != null) {
			reward.setMessage("使用" + item.getDetail().getName() + "成功");
			context.showResult(reward, false, true);
		}
		context.refresh();
	}

	@Override
	protected final String getFailMessage() {
		return "使用" + item.getDetail().getName() + "失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "使用中...";
	}
}
