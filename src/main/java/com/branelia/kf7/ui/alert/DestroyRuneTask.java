/*
 * Sends the destroy request for the dialog's officer and slot, copies the returned hero into the
 * officer, then updates the dialog's RuneSlot from the officer's matching slot; on success it
 * closes the dialog and shows the returned reward with the destroy success message.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.message.HeroRuneSkillDestroyResponse;
import com.branelia.kf7.model.RuneSlot;
import com.branelia.kf7.net.GameServerClient;

final class DestroyRuneTask extends Invoker {
	final DestroyRuneDialog dialog;
	private HeroRuneSkillDestroyResponse result;

	DestroyRuneTask(DestroyRuneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected void run() throws GameException {
		this.result = GameServerClient.getInstance().requestRuneSkillDestroy(dialog.owner.getId(),
				dialog.rune.getId());
		dialog.owner.copyFrom(result.getHero());
		RuneSlot rune = dialog.owner.findSkill(dialog.rune);
		dialog.rune.update(rune);
	}

	@Override
	protected void onSuccess() {
		dialog.dismiss();
		result.getReward().setMessage("销毁成功");
		dialog.engine.showResult(result.getReward());
	}

	@Override
	protected String getFailMessage() {
		return "销毁失败";
	}

	@Override
	protected String getLoadingMessage() {
		return "销毁...";
	}
}
