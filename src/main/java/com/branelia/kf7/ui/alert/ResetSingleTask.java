/*
 * Resets one copy from a ResetCopyDialog: run sends the dialog's copy count and index together
 * with this battle's id and this task's index to the server, and onSuccess shows a toast, applies
 * the returned fief info to the battle, then fires the dialog's callback if set.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.Battle;
import com.branelia.kf7.message.FiefInfoResponse;
import com.branelia.kf7.net.GameServerClient;

final class ResetSingleTask extends Invoker {
	final ResetCopyDialog outer;
	private FiefInfoResponse result;
	private Battle charge;
	private int index;

	public ResetSingleTask(ResetCopyDialog outer, Battle charge, int index) {
		this.charge = charge;
		this.index = index;
		this.outer = outer;
	}

	@Override
	protected final void run() throws GameException {
		result = GameServerClient.getInstance().requestFief(
				outer.copyCount, charge.getId(), outer.index, index);
	}

	@Override
	protected final void onSuccess() {
		GameContext.getInstance().showToast("重置成功!");
		// The battle is updated before the callback runs, so the callback sees the new progress.
		charge.applyProgress(result.getFiefInfo());
		if (outer.callback != null)
			outer.callback.invoke();
	}

	@Override
	protected final String getFailMessage() {
		return "重置失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "正在重置中";
	}
}
