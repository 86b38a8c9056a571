package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.invoker.WarInvoker;
import com.branelia.kf7.message.CommonAttackResponse;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.SiegeEntry;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.BattleType;
import com.branelia.kf7.ui.hero.CastlePanel;
import com.branelia.kf7.ui.hero.RecruitPage;
import com.branelia.kf7.util.ViewUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Watching a battle (D11): the attacks that fight one, the combat screen and the result.
 */
@RunWith(RobolectricTestRunner.class)
public class CombatJobsTest {
	@After
	public void closeDialogs() {
		Start.closeDialogs();
	}

	@Before
	public void enterTheGame() throws Exception {
		Start.enterCity();
	}

	@Test
	public void anArmysBattleIsFoughtWatchedAndItsResultShown() {
		Army army = ((SiegeEntry) GameSession.fiefManager.getCards().get(0)).toReport();
		GameContext.getInstance().fightBattle(army);
		// the battle carries no rounds: the combat screen plays out, goes back to the city, the
		// win is shown, then what the battle brought
		Start.waitFor(() -> {
			AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
			return alert != null && alert.isShowing()
					&& "#money#200 ".equals(Shadows.shadowOf(alert).getMessage().toString());
		});
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof CastlePanel);
		assertEquals(1, GameContext.lastBattleResult);
		assertTrue(ViewUtil.getLastBattle().isWin());
	}

	@Test
	public void aLostDuelIsMarkedLostAndItsGuideLeadsToTraining() {
		GameContext.lastBattleResult = 0;
		new WarInvoker(BattleType.E_BATTLE_DUEL_ATTACK.getNumber(), 10001, 10004, 7L, 0L, null)
				.start2();
		// the lose animation plays, the result goes, then the guide after a defeat
		Start.waitFor(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			return GameContext.lastBattleResult == -1 && d != null
					&& d.findViewById(R.id.trainingBtn) != null && d.isShowing();
		});
		assertFalse(ViewUtil.getLastBattle().isWin());
		Dialog guide = ShadowDialog.getLatestDialog();
		guide.findViewById(R.id.trainingBtn).performClick();
		assertFalse(guide.isShowing());
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof RecruitPage);
	}

	@Test
	public void aCommonAttackBringsTheBattleFoughtAndItsReward() throws Exception {
		CommonAttackResponse attack = GameServerClient.getInstance().commonAttack(1, 10004, 7L);
		assertEquals(9001L, attack.getBattleData().getId().longValue());
		assertTrue(attack.getBattleData().isWin());
		assertEquals("#money#200 ", attack.getReward().getRewardText());
	}
}
