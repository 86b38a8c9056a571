/*
 * Same flow as the destroy task but calls requestRuneSkillRemove: the hero from the response
 * overwrites the officer, and the dialog's RuneSlot is updated from the officer's matching slot.
 * On success the dialog closes and the reward is shown with the dismantle success message.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.message.HeroRuneSkillRemoveResponse;
import com.branelia.kf7.model.RuneSlot;
import com.branelia.kf7.net.GameServerClient;

final class DismantleRuneTask extends Invoker {
	final DismantleRuneDialog dialog;
	private HeroRuneSkillRemoveResponse result;

	DismantleRuneTask(DismantleRuneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected void run() throws GameException {
		this.result = GameServerClient.getInstance().requestRuneSkillRemove(dialog.owner.getId(),
				dialog.rune.getId());
		dialog.owner.copyFrom(result.getHero());
		RuneSlot rune = dialog.owner.findSkill(dialog.rune);
		dialog.rune.update(rune);
	}

	@Override
	protected void onSuccess() {
		dialog.dismiss();
		result.getReward().setMessage("拆卸成功");
		dialog.engine.showResult(result.getReward());
	}

	@Override
	protected String getFailMessage() {
		return "拆卸失败";
	}

	@Override
	protected String getLoadingMessage() {
		return "拆卸...";
	}
}
