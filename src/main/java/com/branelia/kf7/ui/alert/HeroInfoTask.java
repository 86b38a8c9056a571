/*
 * Looks up one commander for a battle log entry. run() asks the game server, under the hero's id,
 * for the entry's user id. onSuccess() dismisses the panel and then either alerts that the
 * commander no longer exists or opens a HeroStatusPage with the first result. Both steps first
 * check hasValidIds(), so missing or non-positive ids make the task do nothing.
 */
package com.branelia.kf7.ui.alert;

import java.util.ArrayList;
import java.util.List;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.hero.HeroStatusPage;

final class HeroInfoTask extends Invoker {
	final BattleLogDialog panel;
	private BaseEntry hero;
	private Hero heroInfo;
	private List heroes;

	public HeroInfoTask(BattleLogDialog panel, BaseEntry hero, Hero heroInfo) {
		this.panel = panel;
		this.hero = hero;
		this.heroInfo = heroInfo;
	}

	/**
	 * True only when both objects are non-null and both ids are positive; a user id of 0, for
	 * example, fails it.
	 */
	private boolean hasValidIds() {
		return heroInfo != null && hero != null
				&& heroInfo.getId().intValue() > 0 && hero.getUserId() > 0L;
	}

	@Override
	protected final void run() throws GameException {
		if (!hasValidIds())
			return;
		List ids = new ArrayList();
		ids.add(hero.getUserId());
		heroes = GameServerClient.getInstance().requestFriends(
				heroInfo.getId().intValue(), ids);
	}

	@Override
	protected final void onSuccess() {
		if (!hasValidIds())
			return;
		panel.dismiss();
		// A null or empty result means the server returned no commander for that user id.
		boolean com = heroes == null || heroes.size() == 0;
		if (com) {
			panel.engine.alert("该将领已不存在");
		} else {
			// Only the first entry is read, since the request carried a single user id.
			CommanderInfo comInfo = (CommanderInfo) heroes.get(0);
			new HeroStatusPage().setHero(comInfo);
		}
	}

	@Override
	protected final String getLoadingMessage() {
		return "获取将领信息中";
	}

	@Override
	protected final String getFailMessage() {
		return "获取将领信息失败";
	}
}
