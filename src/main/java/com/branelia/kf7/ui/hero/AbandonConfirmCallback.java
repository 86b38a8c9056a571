/*
 * Runs when the abandon is confirmed. It checks the territory's garrison and then either refuses
 * with an alert that offers a retreat to the main city, or starts the server-side abandon task.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.util.PriceCalculator;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.alert.AlertCustomDialog;

final class AbandonConfirmCallback implements Callback {
	final TerritoryDialog owner;

	private AbandonConfirmCallback(final TerritoryDialog owner) {
		this.owner = owner;
	}

	AbandonConfirmCallback(final TerritoryDialog owner, final byte unused) {
		this(owner);
	}

	@Override
	public final void invoke() {
		// If the session holds no record for this territory's army id, nothing happens.
		if (GameSession.fiefManager.hasRecord(owner.territory.getArmyId())) {
			// Any positive summed count means troops are still stationed there, so abandoning is
			// blocked.
			if (PriceCalculator.sumCounts(GameSession.fiefManager
					.getRecordList(owner.territory.getArmyId())) > 0) {
				new AlertCustomDialog("放弃领地失败", false, "当前领地还有驻兵，不能放弃<br/><br/>请先撤回驻防士兵和将领",
						"撤回主城", new RetreatMainCityCallback(owner, (byte) 0), "",
						null, "关闭", true).show();
			} else {
				new AbandonTerritoryTask(owner, (byte) 0).start2();
			}
		}
	}
}
