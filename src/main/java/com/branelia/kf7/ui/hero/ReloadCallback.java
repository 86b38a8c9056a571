/*
 * Runs after a siege reload: redraws the page, then shows the battle result dialog for any phase
 * other than 0 or 4, and the battle-info dialog for those two.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.dialog.BattleInfoDialog;
import com.branelia.kf7.ui.dialog.BattleResultDialog;

final class ReloadCallback implements Callback {
	final WarInfoPage page;

	ReloadCallback(WarInfoPage page) {
		this.page = page;
	}

	@Override
	public void invoke() {
		page.show();

		int result = page.siege.getPhase();
		if (result != 0 && 4 != result) {
			new BattleResultDialog(page.army.getArmyId(),
					page.siege).show();
		} else {
			new BattleInfoDialog(page.siege.getCityId(),
					page.army.getArmyId()).show();
		}
	}
}
