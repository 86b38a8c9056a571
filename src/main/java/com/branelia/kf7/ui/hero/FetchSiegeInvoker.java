/*
 * Loads the siege for the page's army from the game server in run() and looks up the family
 * records of both city-state heroes. onSuccess() shows the battle-info dialog for phases 0 and 4,
 * then redraws the skills or opens the page. Results are written straight into the WarInfoPage
 * fields siege, attackFamily, defendFamily and needRefresh, so initView and show() read whatever
 * the last fetch stored. load() and the refresh button both start it through start2().
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.message.SiegeInfoResp;
import com.branelia.kf7.model.ArmyStats;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.dialog.BattleInfoDialog;

import java.util.ArrayList;
import java.util.List;

final class FetchSiegeInvoker extends Invoker {
	final WarInfoPage page;

	FetchSiegeInvoker(WarInfoPage page) {
		this.page = page;
	}

	@Override
	protected void run() throws GameException {
		SiegeInfoResp resp = GameServerClient
				.getInstance().querySiege(page.army.getArmyId());
		page.siege = resp.getSiege();
		if (page.siege != null
				&& page.siege.getCityState() != null) {
			// the attack side is the record's defend value (SiegeState)
			Hero attacker = page.siege.getCityState()
					.getDefenderHero();
			Hero defender = page.siege.getCityState()
					.getAttackerHero();
			// Ids of zero or less are skipped, so a hero without a family causes no lookup and the
			// matching family field keeps its earlier value.
			List<Integer> familyIds = new ArrayList<Integer>();
			if (attacker != null && attacker.getFamilyId() > 0)
				familyIds.add(attacker.getFamilyId());
			if (defender != null && defender.getFamilyId() > 0)
				familyIds.add(defender.getFamilyId());
			List<ArmyStats> families = (List<ArmyStats>) CacheMgr.resolveBos(familyIds);
			for (ArmyStats k7Family : families) {
				// Each side is matched on its own, so a family shared by both sides is set
				// as both attackFamily and defendFamily.
				if (attacker != null && k7Family.getTypeId() == attacker.getFamilyId()) {
					page.attackFamily = k7Family;
				}
				if (defender != null && k7Family.getTypeId() == defender.getFamilyId()) {
					page.defendFamily = k7Family;
				}
			}
		}
	}

	@Override
	protected void onSuccess() {
		if (page.siege != null) {
			int result = page.siege.getPhase();
			// Only phases 0 and 4 get the dialog on a fetch; other phases show just the page.
			if (result == 0 || 4 == result) {
				new BattleInfoDialog(page.siege.getCityId(),
						page.army.getArmyId()).show();
			}
		}
		page.needRefresh = true;
		// The first fetch opens the page; a later fetch on the page already shown only redraws the
		// skills.
		if (page.isShown()) {
			page.refreshSkills();
		} else {
			page.open();
		}
	}

	@Override
	protected String getLoadingMessage() {
		return "正在加载";
	}

	@Override
	protected String getFailMessage() {
		return "获取数据失败";
	}
}
