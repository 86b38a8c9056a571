package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ArmProp;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.ui.hero.CastlePanel;
import com.branelia.kf7.ui.hero.RechargePanel;
import com.branelia.kf7.ui.hero.RecruitPage;
import com.branelia.kf7.ui.hero.WarInfoPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Watching a battle (D11): the siege's result offers its battle, which is fought and shown on the
 * combat screen, then its outcome; after a defeat, the guide to growing stronger (E4).
 */
@RunWith(RobolectricTestRunner.class)
public class CombatJobsTest {
	@After
	public void closeDialogs() {
		Start.closeDialogs();
	}

	private MainActivity activity;

	@Before
	public void enterTheGame() throws Exception {
		activity = Start.enterCity();
	}

	@Test
	public void theBesiegersBattleIsWatchedAndWon() throws Exception {
		// Guandu, which the player besieges to plunder it
		watchTheBattleAfter(SiegeJobsTest.openSiege(SiegeJobsTest.GUANDU));
		// the combat screen plays the rounds one task at a time: a round leaves Gan Ning's foot
		// soldiers at 20 of 30 while the screen still shows
		playUntil(R.id.defAmy, 0, "20");
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof RechargePanel);
		// the last round's counts show too, before the result: the player's foot (after his hero)
		// at 45 of 50
		playUntil(R.id.atkAmy, 1, "45");
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof RechargePanel);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// the win is shown, then what the plunder brought, which reaches the food
		Start.waitFor(() -> {
			AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
			return alert != null && alert.isShowing()
					&& Start.shown(Shadows.shadowOf(alert).getMessage()).contains("[food]300");
		});
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof WarInfoPage);
		assertEquals(6800, GameSession.player.getFood());
		// C15: the hero who fought gains a level (FormationDialog); no guide after a win
		Dialog levelUp = ShadowDialog.getLatestDialog();
		assertEquals(null, levelUp.findViewById(R.id.trainingBtn));
		ViewGroup gains = (ViewGroup) levelUp.findViewById(R.id.propsLayout);
		assertEquals("将领获得经验 : 1320", ((TextView) gains.getChildAt(0)).getText().toString());
		assertEquals("将领等级：Lv12→Lv13", ((TextView) gains.getChildAt(1)).getText().toString());
		assertEquals(13, GameSession.cityStore.findById(900001L).getLevel());
		// his attack is the prop the card told (30→35), and the troop row reads his new level too
		Officer hero = GameSession.cityStore.findById(900001L);
		ArmProp attack = (ArmProp) hero.getEquips().get(0);
		assertEquals("攻击35/100 Lv13",
				attack.getName() + attack.getValue() + "/" + attack.getMaxValue() + " Lv" + hero.getCityId());
	}

	@Test
	public void aGainOfTheHerosSecondPropListsItsValueFirst() throws Exception {
		// C15: hero 900002 fought with attack and defense and gains 5 defense: after his
		// experience, the defense's value (30→35), then its extension
		watchTheBattleAfter(SiegeJobsTest.openSiege(SiegeJobsTest.GUANDU));
		playUntil(R.id.atkAmy, 1, "45");
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Start.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.propsLayout) != null);
		Dialog levelUp = ShadowDialog.getShownDialogs().stream()
				.filter(d -> d.findViewById(R.id.propsLayout) != null).findFirst().get();
		ViewGroup gains = (ViewGroup) levelUp.findViewById(R.id.propsLayout);
		assertEquals("将领获得经验 : 60", ((TextView) gains.getChildAt(0)).getText().toString());
		assertEquals("防御：30→35", ((TextView) gains.getChildAt(1)).getText().toString());
	}

	@Test
	public void theFightLeavesTheHerosPropAsItsGainTells() throws Exception {
		// C15: Guandu's gain fills the attack of the hero who fought, which stays his attack
		watchTheBattleAfter(SiegeJobsTest.openSiege(SiegeJobsTest.GUANDU));
		Officer hero = GameSession.cityStore.findById(900001L);
		Start.waitFor(() -> hero.getLevel() == 13);
		ArmProp attack = (ArmProp) hero.getEquips().get(0);
		assertEquals("攻击", attack.getName());
		assertTrue(attack.isFilled());
	}

	@Test
	public void aLostDuelIsWatchedAndItsGuideLeadsToTraining() throws Exception {
		// Baima, the player's, which Han Mo challenges to a duel
		watchTheBattleAfter(SiegeJobsTest.openSiege(SiegeJobsTest.BAIMA));
		// Han Mo attacks: named first (on the left), the defending player on the right
		playUntil(R.id.atkAmy, 0, "25");
		RechargePanel combat = (RechargePanel) GameContext.getInstance().getCurrentPanel();
		assertEquals("Han Mo([arm]总兵力25) Lin Feng([arm]总兵力20)", Start.shown(((TextView) combat.findView(R.id.atkName))
				.getText()) + " " + Start.shown(((TextView) combat.findView(R.id.defName)).getText()));
		// the lose animation plays once the last round's counts have shown (Han Mo's horse at 18),
		// then the guide after a defeat
		playUntil(R.id.atkAmy, 0, "18");
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Start.waitFor(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			return d != null && d.findViewById(R.id.trainingBtn) != null && d.isShowing();
		});
		Dialog guide = ShadowDialog.getLatestDialog();
		assertEquals("战争崛起指南", ((TextView) guide.findViewById(R.id.title)).getText().toString());
		guide.findViewById(R.id.trainingBtn).performClick();
		assertFalse(guide.isShowing());
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof RecruitPage);
		// the infantry's row tells its unit price
		RecruitPage office = (RecruitPage) GameContext.getInstance().getCurrentPanel();
		assertEquals("单价: [rmb]元宝x100", Start.shown(((TextView) office.getListView().getAdapter()
				.getView(0, null, office.getListView()).findViewById(R.id.price)).getText()).trim());
		// back in the city, the guide after a defeat looks at the battle: a player of VIP 1 is
		// offered no first charge, which the guide's flags keep (bit 3)
		assertEquals(0, GameSession.player.getGuideFlags() & 8);
		// the training page, the siege page, the world map
		for (int i = 0; i < 3; i++) {
			activity.onBackPressed();
		}
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof CastlePanel);
		assertEquals(8, GameSession.player.getGuideFlags() & 8);
	}

	/**
	 * The combat screen plays (one task at a time, its clock moved on while it waits) until the
	 * troop at that place of a side (R.id.atkAmy, R.id.defAmy) counts so many.
	 */
	private void playUntil(int side, int place, String count) {
		long end = System.currentTimeMillis() + 20000;
		ViewGroup troops;
		while ((troops = activity.findViewById(side)) == null || troops.getChildCount() <= place
				|| !count.equals(((TextView) troops.getChildAt(place).findViewById(R.id.cnt)).getText().toString())) {
			assertTrue(System.currentTimeMillis() < end);
			if (!Shadows.shadowOf(Looper.getMainLooper()).isIdle())
				Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
			else
				ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * The siege's fight button, then the result's "观看战斗", until the combat screen shows: the
	 * fight's reply is waited for with the clock held, which playUntil moves on (the covered
	 * city refreshes each 30 s and so would look at the battle early).
	 */
	private static void watchTheBattleAfter(WarInfoPage siege) {
		siege.findView(R.id.btn1).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.title) != null);
		TextView watch = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn1);
		assertEquals("观看战斗", watch.getText().toString());
		watch.performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof RechargePanel);
	}
}
