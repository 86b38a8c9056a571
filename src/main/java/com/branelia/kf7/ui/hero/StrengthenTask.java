package com.branelia.kf7.ui.hero;

import com.branelia.kf7.R;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.message.HeroEnhanceFinishResponse;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.sound.SoundPlayer;

/**
 * One strengthen request for page.hero. Action 1 is save, and any other value takes the reset path
 * in the messages and sound.
 */
final class StrengthenTask extends Invoker {

	final StrengthenPage page;

	private HeroEnhanceFinishResponse result;

	private int action;

	public StrengthenTask(StrengthenPage strengthenPage, int action2) {
		this.page = strengthenPage;
		action = action2;
	}

	@Override
	protected final void run() throws GameException {
		// Keeps the response because onSuccess reads its hero.
		result = GameServerClient.getInstance().strengthenHero(page.hero.getId(), action);
	}

	@Override
	protected final void onSuccess() {
		if (action == 1) {// 保存
			page.engine.showToast("保存成功!");
		} else {
			SoundPlayer.play(R.raw.sfx_strengthening);
		}

		// Copies the returned hero into page.hero first, so the page redraws from the new values.
		page.hero.copyFrom(result.getHero());

		page.refresh();
	}

	@Override
	protected final String getFailMessage() {
		return "操作失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return action == 1 ? "正在保存强化" : "正在重置";
	}
}
