package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.ui.hero.CastlePanel;
import com.branelia.kf7.ui.hero.GodSoldierAssistPage;
import com.branelia.kf7.ui.hero.HolyDetailPage;
import com.branelia.kf7.ui.hero.RecruitFragment;
import com.branelia.kf7.ui.hero.UserInfoViewPage;
import com.branelia.kf7.ui.hero.WarInfoPage;
import com.branelia.kf7.ui.hero.WarRoleLogPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * The siege jobs (D6-D8) from the main city, against the stand-in game server.
 */
@RunWith(RobolectricTestRunner.class)
public class SiegeJobsTest {
	@After
	public void closeDialogs() {
		Start.closeDialogs();
	}

	/** Guandu, a famous fief of Gan Ning's in the seed, which the player besieges. */
	static final long GUANDU = (50L << 32) | 60;
	/** Baima, a famous fief of the player's in the seed, which Han Mo duels. */
	static final long BAIMA = (70L << 32) | 80;

	@Before
	public void enterTheGame() throws Exception {
		Start.enterCity();
	}

	/**
	 * D6: a tap on Guandu on the world map, then on its battle button: the siege shows both sides;
	 * the player's attack brings the siege as it stands after the fight, and the attack waits out
	 * its cooldown.
	 */
	@Test
	public void theBesiegerAttacks() throws Exception {
		WarInfoPage page = openSiege(GUANDU);
		TextView fight = (TextView) page.findView(R.id.btn1);
		assertEquals("发动进攻", fight.getText().toString());
		assertEquals("购买神兵", ((TextView) page.findView(R.id.btn2)).getText().toString());
		// the war starts by itself two hours from now
		assertTrue(((TextView) page.findView(R.id.leftTime)).getText().toString().matches("(2小时|1小时59分)后自动开战"));
		assertEquals("65", side(page, R.id.atkTop, R.id.troop));
		assertEquals("30", side(page, R.id.defTop, R.id.troop));
		// the lord of the fief defends it: his country before his name
		assertEquals("Wu Gan Ning", side(page, R.id.defTop, R.id.atkName));
		// the player's orders: his foot soldiers, with their icon
		ExpandableListView orders = (ExpandableListView) page.findView(R.id.atkList);
		View foot = orders.getExpandableListAdapter().getChildView(0, 0, false, null, orders);
		assertEquals("步兵", ((TextView) foot.findViewById(R.id.troopName)).getText().toString());
		assertEquals("×50", ((TextView) foot.findViewById(R.id.troopSum)).getText().toString());

		fight.performClick();
		Dialog result = waitForDialog();
		assertEquals("掠夺战", ((TextView) result.findViewById(R.id.title)).getText().toString());
		assertEquals("60", side(page, R.id.atkTop, R.id.troop));
		assertEquals("20", side(page, R.id.defTop, R.id.troop));
		assertEquals("发动进攻(20秒)", fight.getText().toString());
		assertFalse(fight.isEnabled());
	}

	/**
	 * D6: the players of the orders: a tap on one not met yet, Pang De, who sent horse to help,
	 * opens his card (TroopClickListener); the player himself, known, opens nothing.
	 */
	@Test
	public void aTapOnAHelperInTheOrdersOpensHisCard() throws Exception {
		WarInfoPage page = openSiege(GUANDU);
		ExpandableListView orders = (ExpandableListView) page.findView(R.id.atkList);
		TextView own = (TextView) orders.getExpandableListAdapter().getGroupView(0, true, null, orders);
		assertEquals("Lin Feng", own.getText().toString());
		own.performClick();
		assertEquals(page, GameContext.getInstance().getCurrentPanel());
		TextView helper = (TextView) orders.getExpandableListAdapter().getGroupView(1, true, null, orders);
		assertEquals("Pang De", helper.getText().toString());
		helper.performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof UserInfoViewPage);
		assertEquals("Pang De (ID:10007)\n等级:33  国家:Shu", ((TextView) GameContext.getInstance().getCurrentPanel()
				.findView(R.id.userName)).getText().toString());
	}

	/**
	 * D7: the besieger buys god soldiers from the siege page: the start deals the cards, face down
	 * with their price; a card revealed shows its soldiers, who join the player's side.
	 */
	@Test
	public void theBesiegerBuysGodSoldiers() throws Exception {
		openSiege(GUANDU).findView(R.id.btn2).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof RecruitFragment
				&& ((RecruitFragment) GameContext.getInstance().getCurrentPanel()).findView(R.id.startFrame)
						.getVisibility() == View.VISIBLE);
		RecruitFragment page = (RecruitFragment) GameContext.getInstance().getCurrentPanel();
		page.findView(R.id.startFrame).performClick();
		Start.waitFor(() -> page.findView(R.id.startFrame).getVisibility() == View.GONE);
		GridView grid = (GridView) page.findView(R.id.gridView);
		assertEquals(9, grid.getAdapter().getCount());
		View card = grid.getAdapter().getView(0, null, grid);
		// the price of a card of the first joiner (siege_join.csv)
		assertEquals("50", ((TextView) card.findViewById(R.id.price)).getText().toString());
		// a player who has spent his ingots is told so, and the card stays down
		int ingots = GameSession.player.getCurrency();
		GameSession.player.setCurrency(49);
		int buys = Collections.frequency(Start.standIn().getReceived(), MessageType.MSG_REQ_BATTLE_BUY_UNIT);
		card.performClick();
		assertEquals("您的元宝余额不足，请先充值",
				((TextView) waitForDialog().findViewById(R.id.msg1)).getText().toString());
		assertEquals(buys, Collections.frequency(Start.standIn().getReceived(), MessageType.MSG_REQ_BATTLE_BUY_UNIT));
		GameSession.player.setCurrency(ingots);
		card.performClick();
		// the total joined stays told; the line of the card's soldiers fades in and out
		Start.waitFor(() -> page.findView(R.id.desc).getVisibility() == View.VISIBLE);
		assertEquals("15名弓兵加入队伍", ((TextView) page.findView(R.id.requestAnim)).getText().toString());
		assertEquals("弓兵", ((TextView) card.findViewById(R.id.armName)).getText().toString());
		// the card's pale text on a dark face
		assertTrue(Color.luminance(((GradientDrawable) card.findViewById(R.id.front).getBackground()).getColor().getDefaultColor()) < 0.2f);
		// the card shows the god soldiers it held, and the total counts them
		assertEquals("x15 共计15名弓兵加入队伍", ((TextView) card.findViewById(R.id.armCount)).getText() + " "
				+ ((TextView) page.findView(R.id.desc)).getText());
		// another card holds its own soldiers, whom the total counts too
		grid.getAdapter().getView(1, null, grid).performClick();
		Start.waitFor(() -> "10名弓兵加入队伍".equals(((TextView) page.findView(R.id.requestAnim)).getText().toString()));
		Start.waitFor(() -> "共计25名弓兵加入队伍".equals(((TextView) page.findView(R.id.desc)).getText().toString()));
	}

	/**
	 * D8: the player's famous fief Baima, dueled: its Demon Gate page leads to the fight, whose
	 * defender sends god soldiers to it: the second set of cards, one of them paid, logged and
	 * counted.
	 */
	@Test
	public void theDefenderOfADuelSendsGodSoldiers() throws Exception {
		Dialog baima = openFamousFief(BAIMA);
		assertTrue(Start.fitsIn(baima.findViewById(R.id.closeBtn), baima));
		baima.findViewById(R.id.evilBtn).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof HolyDetailPage);
		TextView gate = (TextView) ((HolyDetailPage) GameContext.getInstance().getCurrentPanel()).findView(R.id.belowBtn);
		assertEquals("查看战场详情", gate.getText().toString());
		gate.performClick();
		WarInfoPage siege = awaitSiege();
		assertEquals("出城应战", ((TextView) siege.findView(R.id.btn1)).getText().toString());
		siege.findView(R.id.btn2).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof GodSoldierAssistPage);
		GodSoldierAssistPage page = (GodSoldierAssistPage) GameContext.getInstance().getCurrentPanel();
		View card = page.findView(R.id.card1);
		assertEquals("重甲神兵", ((TextView) card.findViewById(R.id.name)).getText().toString());
		card.performClick();
		ListView log = (ListView) page.findView(R.id.log);
		Start.waitFor(() -> log.getAdapter().getCount() == 1);
		assertTrue(((TextView) page.findView(R.id.total)).getText().toString().startsWith("共计15名神兵"));
	}

	/**
	 * D6: a siege the player takes no part in (Yanjin, which Su Qing plunders) offers its
	 * history: the great battles of the fief's lord, Xu Huang.
	 */
	@Test
	public void aBystanderSeesTheBattlesOfTheSiegesLord() {
		WarInfoPage siege = openSiege((90L << 32) | 100);
		assertEquals("历史战况", ((TextView) siege.findView(R.id.btn1)).getText().toString());
		siege.findView(R.id.btn1).performClick();
		WarRoleLogPage battles = (WarRoleLogPage) GameContext.getInstance().getCurrentPanel();
		Start.waitFor(() -> battles.adapter.getCount() > 0);
		assertEquals(1, battles.adapter.getCount());
	}

	/** The siege page of a famous fief in a fight, from its dialog's battle button. */
	static WarInfoPage openSiege(long position) {
		openFamousFief(position).findViewById(R.id.battleBtn).performClick();
		return awaitSiege();
	}

	private static WarInfoPage awaitSiege() {
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof WarInfoPage
				&& ((WarInfoPage) GameContext.getInstance().getCurrentPanel()).findView(R.id.btn1) != null);
		return (WarInfoPage) GameContext.getInstance().getCurrentPanel();
	}

	/** The dialog of a famous fief, once the world map (from the city's attack button) is tapped on it. */
	private static Dialog openFamousFief(long position) {
		Start.waitFor(() -> GameSession.fiefManager.getCards().size() == 4);
		((CastlePanel) GameContext.getInstance().getCurrentPanel()).findView(R.id.attackBt).performClick();
		Start.waitFor(() -> GameContext.getInstance().getMapView() != null);
		Start.dragMapTo(position);
		FiefJobsTest.tapCentre();
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.battleBtn) != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.battleBtn).getVisibility() == View.VISIBLE);
		return ShadowDialog.getLatestDialog();
	}

	/** The dialog shown next, once it is there (a loading dialog has no title). */
	private static Dialog waitForDialog() {
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.title) != null);
		return ShadowDialog.getLatestDialog();
	}

	private static String side(WarInfoPage page, int side, int id) {
		return ((TextView) page.findView(side).findViewById(id)).getText().toString();
	}
}
