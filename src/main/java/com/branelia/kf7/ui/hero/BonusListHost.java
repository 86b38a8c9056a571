package com.branelia.kf7.ui.hero;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.BattleReport;
import com.branelia.kf7.model.Formation;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.ui.alert.BattleGuideDialog;
import com.branelia.kf7.ui.alert.BattleResultDialog;
import com.branelia.kf7.ui.alert.FormationDialog;

import java.util.Iterator;

/**
 * The result of a watched battle: the win or lose animation, then what the battle brought (taken
 * into the session) and the gains of the player's heroes who fought (FormationDialog); after a
 * lost battle, the guide to growing stronger (BattleGuideDialog, layout alert_battle_failed).
 */
final class BonusListHost extends BattleResultDialog {
	private boolean win;
	private Reward3 reward;
	private BattleReport report;

	/**
	 * Shows the battle's outcome; fresh (a battle just fought) and the battle's background are
	 * the screen's own and change nothing here.
	 */
	final void open(BattleReport report, Reward3 reward, boolean fresh, int background) {
		this.report = report;
		this.win = report.isWin();
		this.reward = reward;
		if (win)
			showWin();
		else
			showLose();
	}

	@Override
	protected final int getResultImage() {
		return win ? R.drawable.battle_win : R.drawable.battle_lose;
	}

	@Override
	protected final void onAnimationEnd() {
		dismiss();
		GameSession.applyResponse(reward);
		if (reward != null && !reward.isEmpty())
			engine.alert(reward.getRewardText());
		for (Iterator it = report.getGains().iterator(); it.hasNext();)
			new FormationDialog((Formation) it.next(), report).show();
		if (!win)
			new BattleGuideDialog().show();
	}
}
