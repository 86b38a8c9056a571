/*
 * Upgrades the slot by sending runeInfo through setRuneSkill and refreshing the officer and the
 * dialog's RuneSlot from the response. It then points the dialog's runeInfo at the level after the
 * new skill. On success it closes the dialog, plays a sound and shows the reward with the upgrade
 * message.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.message.HeroRuneSkillSetResponse;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.model.RuneDefine;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.model.RuneSlot;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.sound.SoundPlayer;

final class UpgradeRuneTask extends Invoker {
	final HeroRuneDialog dialog;
	private HeroRuneSkillSetResponse result;

	UpgradeRuneTask(HeroRuneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected void run() throws GameException {
		this.result = GameServerClient.getInstance().setRuneSkill(dialog.owner.getId(),
				dialog.rune.getId(), dialog.runeInfo.getId());
		dialog.owner.copyFrom(result.getHeroInfo());
		RuneSlot rune = dialog.owner.findSkill(dialog.rune);
		dialog.rune.update(rune);
		// Read after rune.update, so the next stage is computed from the slot as the server
		// returned it; reading it earlier would use the level from before the upgrade.
		RuneDefine now = dialog.rune.getSkill();
		RuneDefine next = CacheMgr.runeDefineCache.getNext(now);
		// no next level leaves nothing to upgrade to
		if (next == null) {
			dialog.runeInfo = null;
		} else {
			dialog.runeInfo = CacheMgr.runeDefineCache.findById(next.getId());
		}
	}

	@Override
	protected void onSuccess() {
		dialog.dismiss();
		Reward3 r3 = result.getReward();
		String txt = "符石升级成功"
				+ ("<br><br><font size='11' color='#BF1F2E'>对应数量的符石已经被扣除</font>");
		r3.setMessage(txt);
		SoundPlayer.play(R.raw.sfx_tips2);
		context.showResult(result.getReward(), false, true);
	}

	@Override
	protected String getFailMessage() {
		return "升级失败";
	}

	@Override
	protected String getLoadingMessage() {
		return "升级技能";
	}
}
