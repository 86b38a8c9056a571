/*
 * Sends a guard change for the page's region to the game server and mirrors it in the local fief
 * record. start2 drops requests that would change nothing. run reports either the record's current
 * primary reward id with 2, or the page's hero id with 1, remembering which in guarded, then
 * passes the hero to the record. onSuccess shows a toast worded from guarded and updates the
 * adapter's hero.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.SiegeEntry;
import com.branelia.kf7.net.GameServerClient;

final class SetGuardTask extends Invoker {
	private boolean guarded;
	final TerritoryTroopsPage page;
	
	private SetGuardTask(TerritoryTroopsPage page) {
		this.page = page;
	}

	SetGuardTask(TerritoryTroopsPage page, byte unused) {
		this(page);
	}

	@Override
	protected final void run() throws GameException {
		SiegeEntry entry = GameSession.fiefManager.getCard(page.region.getArmyId());
		if (page.hero.getId() == 0L) {
			if (entry.getRecord().getPrimaryReward() != null)
				GameServerClient.getInstance().reportResult(
						page.region.getArmyId(), entry.getRecord().getPrimaryReward().getId(), 2);
			guarded = false;
		} else {
			GameServerClient.getInstance().reportResult(
					page.region.getArmyId(), page.hero.getId(), 1);
			guarded = true;
		}
		// applyUpdate receives the page's hero in both branches, including when its id is 0.
		entry.getRecord().applyUpdate(page.hero);
	}

	@Override
	protected final void onSuccess() {
		context.showToast((guarded ? "设置" : "取消") + "守将成功");
		if (page.adapter2 != null) {
			// An id of 0 means no guard, so the adapter is given null instead of the blank
			// officer.
			if (page.hero.getId() == 0L) {
				page.adapter2.setHero(null);
			} else {
				page.adapter2.setHero(page.hero);
			}
			page.adapter2.notifyDataSetChanged();
		}
	}

	@Override
	protected final String getFailMessage() {
		return "设置失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "设置守城将领";
	}

	// Only runs when the guard actually changes.
	@Override
	public final void start2() {
		SiegeEntry entry = GameSession.fiefManager.getCard(page.region
				.getArmyId());
		// Example: reward null and hero id 0 skips; reward id 7 and hero id 7 skips; reward id 7
		// with hero id 9, or reward null with hero id 9, starts the task.
		if ((entry.getRecord().getPrimaryReward() != null)
				|| (page.hero.getId() != 0L)) {

			if ((entry.getRecord().getPrimaryReward() == null)
					|| (entry.getRecord().getPrimaryReward().getId() != page.hero
							.getId()))
				super.start2();
		}
	}
}
