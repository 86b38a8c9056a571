package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.ui.hero.GodSoldierAssistPage;
import com.branelia.kf7.ui.hero.RecruitFragment;
import com.branelia.kf7.ui.hero.UserInfoViewPage;
import com.branelia.kf7.ui.hero.WarInfoPage;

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

	/** The lord Su Qing's city in the seed, at 29020,9990, which the player besieges. */
	private static final long SU_QING_CITY = (29020L << 32) | 9990;
	/** The player's gold mine in the seed, at 29010,9980. */
	private static final long GOLD_MINE = (29010L << 32) | 9980;

	@Before
	public void enterTheGame() throws Exception {
		Start.enterCity();
	}

	/**
	 * D6: the siege of Su Qing's city shows both sides; the player's attack brings the siege as
	 * it stands after the fight, and the attack waits out its cooldown.
	 */
	@Test
	public void theBesiegerAttacks() throws Exception {
		WarInfoPage page = openSiege(SU_QING_CITY);
		TextView fight = (TextView) page.findView(R.id.btn1);
		assertEquals("发动进攻", fight.getText().toString());
		assertEquals("购买神兵", ((TextView) page.findView(R.id.btn2)).getText().toString());
		assertEquals("65", side(page, R.id.atkTop, R.id.troop));
		assertEquals("30", side(page, R.id.defTop, R.id.troop));
		// the lord of the city defends it: his country before his name
		assertEquals("ShuSu Qing", side(page, R.id.defTop, R.id.atkName));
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
		WarInfoPage page = openSiege(SU_QING_CITY);
		ExpandableListView orders = (ExpandableListView) page.findView(R.id.atkList);
		TextView own = (TextView) orders.getExpandableListAdapter().getGroupView(0, true, null, orders);
		assertEquals("Lin Feng", own.getText().toString());
		own.performClick();
		assertEquals(page, GameContext.getInstance().getCurrentPanel());
		TextView helper = (TextView) orders.getExpandableListAdapter().getGroupView(1, true, null, orders);
		assertEquals("Pang De", helper.getText().toString());
		helper.performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof UserInfoViewPage);
		assertEquals("Pang De (ID:10007)", ((TextView) GameContext.getInstance().getCurrentPanel()
				.findView(R.id.userName)).getText().toString());
	}

	/**
	 * D7: the besieger buys god soldiers: the start deals the cards, face down with their price;
	 * a card revealed shows its soldiers, who join the player's side.
	 */
	@Test
	public void theBesiegerBuysGodSoldiers() throws Exception {
		openSiege(SU_QING_CITY).findView(R.id.btn2).performClick();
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
	}

	/**
	 * D8: the defender of a duel against his gold mine sends god soldiers to it: the second set of
	 * cards, one of them paid, logged and counted.
	 */
	@Test
	public void theDefenderOfADuelSendsGodSoldiers() throws Exception {
		Start.waitFor(() -> GameSession.fiefManager.getCards().size() == 2);
		WarInfoPage siege = openSiege(GameSession.fiefManager.getCard(GOLD_MINE).toReport());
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

	/** The siege page of the army at that position, as the world map opens it. */
	static WarInfoPage openSiege(long position) throws Exception {
		Army army = (Army) GameServerClient.getInstance()
				.fetchArmies(Collections.singletonList(Long.valueOf(position))).get(0);
		CacheMgr.fillBattleUsers(army);
		return openSiege(army);
	}

	/** The siege page of an army. */
	static WarInfoPage openSiege(Army army) {
		GameContext.getInstance().showBattle(army);
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof WarInfoPage);
		return (WarInfoPage) GameContext.getInstance().getCurrentPanel();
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
