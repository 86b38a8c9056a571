/*
 * Sends a soul conversion request. run passes the player's cache id, the soul's id and slot, and
 * the convert info's getCrit value to the game server, then keeps the returned reward. onSuccess
 * shows that reward in a tip dialog chained to ConvertDoneListener and also hands it to the
 * context's result display.
 */
package com.branelia.kf7.ui.list;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.message.ConvertSoulResp;
import com.branelia.kf7.model.CombatStats;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.alert.RewardTipDialog;

final class ConvertTask extends Invoker {
	final SoulItemAdapter adapter;
	private CombatStats convertInfo;
	private ConvertSoulResp convertService;
	private ItemStack soul;
	Reward3 convertResult;

	public ConvertTask(SoulItemAdapter adapter,CombatStats convertInfo,ItemStack soul) {
		super();
		this.adapter=adapter;
		this.convertInfo=convertInfo;
		this.soul=soul;
	}

	@Override
	protected final void run() throws GameException {
		convertService = GameServerClient.getInstance().convertSoul(
				GameSession.player.getCacheId(), soul.getId(), soul.getSlot(),
				this.convertInfo.getCrit());
		// convertResult is set only here, and both onSuccess and ConvertDoneListener read it, so
		// they depend on run finishing without a GameException.
		convertResult = convertService.getReward();
	}

	@Override
	protected final void onSuccess() {
		new RewardTipDialog("转化成功", convertResult.build(), true, true,
				new ConvertDoneListener(this)).show();
		this.context.showResult(convertResult, false, false);
	}

	@Override
	protected final String getFailMessage() {
		return "转化失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "转化...";
	}
}
