package com.branelia.kf7.invoker;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ConvertInfo;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.RoleStore;

/**
 * Converts a stack of book fragments into the item its convert entry names, spending the count the
 * entry asks. What the reply brings goes to the session and is shown, and the page on top is
 * refreshed.
 */
public final class ConvertInvoker extends Invoker {
	private final ItemStack item;
	private final String action;
	private Reward3 result;

	public ConvertInvoker(ItemStack item, RoleStore store, String action) {
		this.item = item;
		this.action = action;
	}

	@Override
	protected final void run() throws GameException {
		ConvertInfo ci = (ConvertInfo) CacheMgr.convertCache.getById(item.getSlot());
		result = GameServerClient.getInstance().convertItem(item.getSlot(),
				ci.getRequiredCount(), ci.getItemId());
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
