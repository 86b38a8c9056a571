package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.ui.BattleScreen;
import com.branelia.kf7.ui.hero.ArenaPage;
import com.branelia.kf7.ui.hero.ArenaResultFragment;
import com.branelia.kf7.ui.hero.ArenaTroopSetPage;
import com.branelia.kf7.ui.hero.TroopReviewFragment;
import com.branelia.kf7.ui.hero.BattleSetupPage;
import com.branelia.kf7.ui.hero.GeneralSelectPage;
import com.branelia.kf7.ui.page.ChallengePage;
import com.branelia.kf7.ui.hero.StaminaResetPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The generals' pages from the main city against the stand-in game server: the general who leads
 * a campaign troop, and another player's hero.
 */
@RunWith(RobolectricTestRunner.class)
public class ArenaJobsTest {
	@After
	public void closeDialogs() {
		Start.closeDialogs();
	}

	private GameActivity engine;

	@Before
	public void enterTheGame() throws Exception {
		Start.enterCity();
		engine = GameContext.getInstance();
	}

	@Test
	public void theGeneralWhoLeadsACampaignTroopIsPickedFromThoseInTheCity() {
		BattleSetupPage setup = openBattleSetup();
		View header = setup.getListView().findViewById(R.id.change);
		// the main city's general leads it at first; taken off, the slot offers a pick
		assertEquals(GameSession.cityStore.findById(900001L).getName(),
				((TextView) setup.getListView().findViewById(R.id.name)).getText().toString());
		assertEquals("换将", ((TextView) header).getText().toString());
		header.performClick();
		assertEquals("选将", ((TextView) header).getText().toString());
		header.performClick();
		StaminaResetPage pick = (StaminaResetPage) engine.getCurrentPanel();
		// hero 900001 alone stands in the main city
		assertEquals(1, pick.getListView().getAdapter().getCount() - pick.getListView().getHeaderViewsCount());
		// C13: the row's title tells what it shows, his props
		assertEquals("擅长兵种:攻击、防御", ((TextView) row(pick, 0).findViewById(R.id.addressTitle)).getText().toString()
				+ ((TextView) row(pick, 0).findViewById(R.id.address)).getText());
		row(pick, 0).performClick();
		assertTrue(engine.getCurrentPanel() == setup);
		assertEquals(900001L, GameSession.settings.timeN);
		// the troop shows the general picked
		assertEquals("换将", ((TextView) header).getText().toString());
		assertEquals(GameSession.cityStore.findById(900001L).getName(),
				((TextView) setup.getListView().findViewById(R.id.name)).getText().toString());
	}

	/**
	 * Another player's hero, asked for from a hero board's row, comes back as a commander and
	 * shows its card.
	 */
	@Test
	public void aHeroOfTheHeroBoardShowsItsCard() {
		engine.getCastlePanel().findView(R.id.rankBt).performClick();
		ListView boards = ((FrameListPage) engine.getCurrentPanel()).getListView();
		boards.getAdapter().getView(1, null, boards).performClick();
		final FrameListPage heroes = (FrameListPage) engine.getCurrentPanel();
		Start.waitFor(() -> heroes.getListView().getAdapter().getCount() == 1);
		row(heroes, 0).findViewById(R.id.iconLayout).performClick();
		final String name = GameSession.cityStore.findById(900001L).getName();
		assertTrue(name.length() > 0);
		Start.waitFor(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			TextView title = d == null ? null : (TextView) d.findViewById(R.id.title);
			return title != null && d.isShowing() && name.equals(title.getText().toString());
		});
	}

	/**
	 * The city's arena button opens the arena: the player's rank over the players of the arena
	 * list, the player among them; a player to challenge says so.
	 */
	@Test
	public void theArenaShowsThePlayersRankAndThePlayersToChallenge() throws Exception {
		ArenaPage arena = openArena();
		ListView list = arena.getListView();
		assertEquals("我的排名: 未定级", text(list.getAdapter().getView(0, null, list), R.id.desc));
		assertEquals(4, list.getAdapter().getCount() - list.getHeaderViewsCount());
		View su = row(arena, 2);
		assertEquals("Su Qing (Shu)", text(su, R.id.name));
		assertEquals("可挑战", text(su, R.id.attack));
		assertEquals("", text(row(arena, 0), R.id.attack));
		View own = row(arena, 3);
		assertEquals("我自己", text(own, R.id.name));
		assertEquals("你需要进行一场定级赛来获得参赛资格", text(own, R.id.desc1));
		// its rules
		arena.leftButtonView.performClick();
		assertEquals("每次挑战消耗一次机会，每天零点恢复",
				text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.desc));
		// another account (Qin Lan) is the player of her list
		Start.closeDialogs();
		engine.getStorage().remove(GameContext.accountKey);
		Start.enterCityAs("vip2");
		engine = GameContext.getInstance();
		assertEquals("我自己", text(row(openArena(), 3), R.id.name));
	}

	/**
	 * With the saved team a row that may be challenged opens the challenge; 挑战 fights it and
	 * shows the battle: its account, then the rank it brought, and the result leads back to the
	 * arena.
	 */
	@Test
	public void aPlayerOfTheArenaIsChallengedAndTheBattleShown() {
		ArenaPage arena = openArena();
		row(arena, 2).performClick();
		ChallengePage challenge = (ChallengePage) engine.getCurrentPanel();
		String text = text(challenge.rootView, R.id.desc);
		assertTrue(text, text.startsWith("对手: Su Qing No.40"));
		assertTrue(text, text.contains("我的队伍: 步兵统领、骑兵统领、弓兵统领"));
		challenge.belowButton.performClick();
		Start.waitFor(() -> engine.getCurrentPanel() instanceof ArenaResultFragment);
		ArenaResultFragment result = (ArenaResultFragment) engine.getCurrentPanel();
		assertEquals("No.40", ((TextView) result.findView(R.id.defNo)).getText().toString());
		// the account of the fight; closing it shows the rank the fight brought
		ShadowDialog.getLatestDialog().cancel();
		Start.waitFor(() -> {
			TextView rank = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.rank2);
			return rank != null && "No.40".equals(rank.getText().toString());
		});
		result.findView(R.id.belowBtn).performClick();
		assertTrue(engine.getCurrentPanel() == arena);
	}

	/**
	 * The 回放 of a round of the result plays the battle back (BattleScreen): both teams in a row,
	 * round after round the loser dies, and the field tells the outcome.
	 */
	@Test
	public void theBattleOfAChallengeIsPlayedBack() {
		row(openArena(), 2).performClick();
		((ChallengePage) engine.getCurrentPanel()).belowButton.performClick();
		Start.waitFor(() -> engine.getCurrentPanel() instanceof ArenaResultFragment);
		ShadowDialog.getLatestDialog().dismiss();
		ListView rounds = (ListView) engine.getCurrentPanel().findView(R.id.listView);
		rounds.getAdapter().getView(1, null, rounds).findViewById(R.id.playback).performClick();
		Start.waitFor(() -> engine.getCurrentPanel() instanceof BattleScreen);
		BattleScreen screen = (BattleScreen) engine.getCurrentPanel();
		ViewGroup heroes = (ViewGroup) screen.findView(R.id.container);
		assertEquals(6, heroes.getChildCount());
		// the slide, four rounds and the end, a second and a half each
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals("战斗胜利", ((TextView) screen.findView(R.id.desc)).getText().toString());
		// the player's first hero fell in the second round, his second fought on; all of Su
		// Qing's fell
		boolean[] fell = { true, false, false, true, true, true };
		for (int i = 0; i < fell.length; i++) {
			assertEquals(fell[i], heroes.getChildAt(i).findViewById(R.id.die).getVisibility() == View.VISIBLE);
		}
		assertEquals("兵力40", text(heroes.getChildAt(1), R.id.stat));
		screen.findView(R.id.belowBtn).performClick();
		assertTrue(engine.getCurrentPanel() instanceof ArenaResultFragment);
	}

	/** A challenge of No.1, out of the unranked player's reach, is refused with the reason. */
	@Test
	public void aPlayerOutOfReachIsNotChallenged() {
		ArenaPage arena = openArena();
		row(arena, 0).performClick();
		ChallengePage challenge = (ChallengePage) engine.getCurrentPanel();
		challenge.belowButton.performClick();
		Start.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && String.valueOf(
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("该玩家不在你的挑战范围内"));
		assertTrue(engine.getCurrentPanel() == challenge);
	}

	/** The arena's log lists the player's battles; a line shows its battle. */
	@Test
	public void theArenaLogShowsABattle() {
		ArenaPage arena = openArena();
		((ViewGroup) arena.rootView.findViewById(R.id.rightBtn)).getChildAt(0).performClick();
		final ListView list = arena.getListView();
		Start.waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 1);
		View line = row(arena, 0);
		assertEquals("挑战 Su Qing 胜利", text(line, R.id.logTitle));
		line.performClick();
		Start.waitFor(() -> engine.getCurrentPanel() instanceof ArenaResultFragment);
	}

	/**
	 * The player's own row shows the saved team; 配置队伍 opens its setup, whose save sends the
	 * team (syncData).
	 */
	@Test
	public void theArenaTeamIsReviewedAndSaved() {
		ArenaPage arena = openArena();
		row(arena, 3).performClick();
		TroopReviewFragment review = (TroopReviewFragment) engine.getCurrentPanel();
		assertEquals("您当前配置的兵力为50", text(review.rootView.findViewById(R.id.title2), R.id.listTitle));
		review.belowButton.performClick();
		ArenaTroopSetPage setup = (ArenaTroopSetPage) engine.getCurrentPanel();
		// the saved 50 of the 100 soldiers a team may have (dict.csv 1514)
		assertEquals("您还可以配置50名士兵参加战斗", text(setup.rootView.findViewById(R.id.title2), R.id.listTitle));
		ViewGroup troops = (ViewGroup) setup.rootView.findViewById(R.id.troopList);
		// one row a troop of arena_troop.csv
		assertEquals(3, troops.getChildCount());
		setup.belowButton.performClick();
		Start.waitFor(() -> "配置成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** A team of two troops shows both, side by side in the review's first row. */
	@Test
	public void aTeamOfTwoTroopsShowsBoth() {
		ArenaPage arena = openArena();
		// the saved team's 50 infantry, and 20 cavalry beside them
		GameSession.territoryData.getUnlockIds().add(new ArmItem(102, 20));
		row(arena, 3).performClick();
		TroopReviewFragment review = (TroopReviewFragment) engine.getCurrentPanel();
		assertEquals("您当前配置的兵力为70", text(review.rootView.findViewById(R.id.title2), R.id.listTitle));
		View line = ((ViewGroup) review.rootView.findViewById(R.id.troopList)).getChildAt(0);
		View second = line.findViewById(R.id.item2);
		assertEquals(View.VISIBLE, second.getVisibility());
		assertEquals("骑兵", text(second, R.id.itemName));
		assertEquals("x20", text(second, R.id.itemCount));
	}

	/**
	 * A tap on a hero's cell of the team's setup offers the heroes not in the team; the one picked
	 * takes the cell.
	 */
	@Test
	public void aHeroOfTheTeamIsPickedFromTheOthers() {
		ArenaPage arena = openArena();
		row(arena, 3).performClick();
		((TroopReviewFragment) engine.getCurrentPanel()).belowButton.performClick();
		ArenaTroopSetPage setup = (ArenaTroopSetPage) engine.getCurrentPanel();
		View cell = setup.rootView.findViewById(R.id.icon1);
		// the saved team's heroes are none of the player's list: the cell shows no hero
		assertEquals(View.GONE, cell.getVisibility());
		AbsoluteLayout.LayoutParams at = (AbsoluteLayout.LayoutParams) cell.getLayoutParams();
		View cells = setup.rootView.findViewById(R.id.heroLayout);
		cells.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x + 2, at.y + 2, 0));
		cells.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x + 2, at.y + 2, 0));
		GeneralSelectPage pick = (GeneralSelectPage) engine.getCurrentPanel();
		// every hero of the player (the store keeps the heroes of earlier logins in this process)
		assertEquals(GameSession.cityStore.size(),
				pick.getListView().getAdapter().getCount() - pick.getListView().getHeaderViewsCount());
		row(pick, 0).performClick();
		assertTrue(engine.getCurrentPanel() == setup);
		assertEquals(View.VISIBLE, cell.getVisibility());
	}

	private ArenaPage openArena() {
		engine.getCastlePanel().findView(R.id.arenaBt).performClick();
		Start.waitFor(() -> engine.getCurrentPanel() instanceof ArenaPage);
		return (ArenaPage) engine.getCurrentPanel();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private BattleSetupPage openBattleSetup() {
		// the main city's fief card comes from the records fetched after the entry
		Start.waitFor(() -> GameSession.fiefManager.getCard(GameSession.cityInfo.getId()) != null);
		engine.getCastlePanel().findView(R.id.actBt).performClick();
		row((FrameListPage) engine.getCurrentPanel(), 0).performClick();
		row((FrameListPage) engine.getCurrentPanel(), 0).performClick();
		row((FrameListPage) engine.getCurrentPanel(), 0).findViewById(R.id.fight).performClick();
		return (BattleSetupPage) engine.getCurrentPanel();
	}

	/** The row at the position of a list page's list, past its headers. */
	static View row(FrameListPage page, int position) {
		ListView list = page.getListView();
		return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
	}
}
