/*
 * Sells count units of the detail dialog's stack through the server client in run. On success it
 * closes the dialog, lowers the local quantity, plays the sell sound, shows any reward and
 * refreshes the screen.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.R;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.sound.SoundPlayer;

/**
 * Sells the dialog's amount of its stack; the stack shrinks by the amount sold and the money
 * received is shown.
 */
final class SellItemTask extends Invoker {
	private final ItemDetailDialog dialog;
	private final int count;
	private Reward3 reward;

	SellItemTask(ItemDetailDialog dialog, int count) {
		this.dialog = dialog;
		this.count = count;
	}

	@Override
	protected void run() throws GameException {
		reward = GameServerClient.getInstance().sellItem(dialog.store.getId(), count);
	}

	@Override
	protected void onSuccess() {
		dialog.dismiss();
		// The quantity is lowered here by count rather than reloaded; selling 3 of 10 leaves 7.
		dialog.store.setQuantity(dialog.store.getQuantity() - count);
		SoundPlayer.play(R.raw.sfx_sell);
		// A null reward skips the result popup, but the screen is still refreshed.
		if (reward != null) {
			reward.setMessage("出售成功");
			context.showResult(reward, false, true);
		}
		context.refresh();
	}

	@Override
	protected String getFailMessage() {
		return "出售" + dialog.store.getDetail().getName() + "失败";
	}

	@Override
	protected String getLoadingMessage() {
		return "出售中...";
	}
}
