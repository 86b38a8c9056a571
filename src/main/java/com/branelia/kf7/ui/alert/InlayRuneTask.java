/*
 * Inlays runeInfo into the officer's slot through setRuneSkill, then copies the returned hero info
 * into the officer and updates the dialog's RuneSlot from the matching slot. Success and error
 * each play a different sound effect. On success the dialog also closes, the rune list is left
 * when it is on top, and the reward is shown with a message saying the matching number of runes
 * was deducted.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.R;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.message.HeroRuneSkillSetResponse;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.model.RuneSlot;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.sound.SoundPlayer;
import com.branelia.kf7.ui.window.RuneListWindow;

final class InlayRuneTask extends Invoker {
	final HeroRuneDialog dialog;
	private HeroRuneSkillSetResponse result;

	InlayRuneTask(HeroRuneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected void run() throws GameException {
		this.result = GameServerClient.getInstance().setRuneSkill(dialog.owner.getId(),
				dialog.rune.getId(), dialog.runeInfo.getId());
		dialog.owner.copyFrom(result.getHeroInfo());
		RuneSlot rune = dialog.owner.findSkill(dialog.rune);
		dialog.rune.update(rune);
	}

	@Override
	protected void onError(GameException e) {
		SoundPlayer.play(R.raw.sfx_tips3);
		// The error sound plays before the base error handling runs.
		super.onError(e);
	}

	@Override
	protected void onSuccess() {
		SoundPlayer.play(R.raw.sfx_tips2);
		Reward3 r3 = result.getReward();
		String txt = "镶嵌符石成功"
				+ ("<br><br><font size='11' color='#BF1F2E'>对应数量的符石已经被扣除</font>");
		r3.setMessage(txt);
		dialog.dismiss();
		// the rune list is on top: go back two windows
		if (context.getCurrentPanel() instanceof RuneListWindow) {
			context.goBack();
			context.goBack();
		}
		context.showResult(result.getReward(), false, true);
	}

	@Override
	protected String getFailMessage() {
		return "镶嵌符石失败";
	}

	@Override
	protected String getLoadingMessage() {
		return "镶嵌符石";
	}
}
