package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.MyFiefScreen;
import com.branelia.kf7.model.Territory;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.ui.hero.BattleAttackLogPage;
import com.branelia.kf7.ui.hero.BattleDefendLogPage;
import com.branelia.kf7.ui.hero.BattleLogMenuPage;
import com.branelia.kf7.ui.hero.BattleSetupPage;
import com.branelia.kf7.ui.hero.CampaignListPage;
import com.branelia.kf7.ui.hero.CampaignPanel;
import com.branelia.kf7.ui.hero.EnemyInfoPage;
import com.branelia.kf7.ui.hero.CampaignTypePage;
import com.branelia.kf7.ui.hero.SweepPage;
import com.branelia.kf7.ui.hero.TroopDispatchPage;
import com.branelia.kf7.ui.hero.HeroStatusPage;
import com.branelia.kf7.ui.hero.WarRoleLogPage;
import com.branelia.kf7.model.CampaignEntry;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.ui.map.FiefMapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The war jobs from the main city against the stand-in game server: war logs, battles, the
 * campaign, the map search and the fief lists.
 */
@RunWith(RobolectricTestRunner.class)
public class BattleJobsTest {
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
	public void warLogsListTheAttacksAndOpenABattle() {
		MyFiefScreen fief = openFiefs();
		fief.findView(R.id.logBt).performClick();
		BattleLogMenuPage menu = (BattleLogMenuPage) engine.getCurrentPanel();
		assertEquals(4, menu.getListView().getAdapter().getCount());

		row(menu, 0).performClick();
		final BattleAttackLogPage attacks = (BattleAttackLogPage) engine.getCurrentPanel();
		waitForRows(attacks, 2);
		assertEquals("攻打 Han Mo 胜利", ((TextView) row(attacks, 0).findViewById(R.id.logTitle)).getText().toString());
		// a battle line opens its report, one line per round
		row(attacks, 0).performClick();
		Dialog report = ShadowDialog.getLatestDialog();
		assertTrue(report.isShowing());
		assertEquals(2, ((ListView) report.findViewById(R.id.listView)).getAdapter().getCount());
		report.dismiss();

		engine.getActivity().onBackPressed();
		row(menu, 1).performClick();
		final BattleDefendLogPage defends = (BattleDefendLogPage) engine.getCurrentPanel();
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return "暂无遇袭日志".equals(((TextView) defends.findView(R.id.emptyDesc)).getText().toString());
			}
		});
		assertEquals(View.GONE, defends.getListView().getVisibility());

		// the great battle log lists the battles; one opens its two sides
		engine.getActivity().onBackPressed();
		row(menu, 3).performClick();
		WarRoleLogPage battles = (WarRoleLogPage) engine.getCurrentPanel();
		waitForRows(battles, 1);
		View battle = row(battles, 0);
		assertEquals("Su Qing 对 Xu Huang", ((TextView) battle.findViewById(R.id.name)).getText().toString());
		assertEquals("掠夺战争", ((TextView) battle.findViewById(R.id.guild)).getText().toString());
		battle.performClick();
		ViewGroup sides = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.sides);
		assertEquals(2, sides.getChildCount());
		assertEquals("Xu Huang", ((TextView) sides.getChildAt(1).findViewById(R.id.name)).getText().toString());
		// C12: the other side's hero opens its sheet, as its owner's list has it
		sides.getChildAt(1).findViewById(R.id.iconLayout).performClick();
		Start.waitFor(() -> engine.getCurrentPanel() instanceof HeroStatusPage);
		// and the second record's (Han Mo's attack on Gan Ning) heroes: Han Mo's cavalry leader
		engine.getActivity().onBackPressed();
		row(battles, 1).performClick();
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.sides)).getChildAt(0).findViewById(R.id.iconLayout).performClick();
		Start.waitFor(() -> engine.getCurrentPanel() instanceof HeroStatusPage);
		assertEquals("骑兵统领", ((TextView) engine.getCurrentPanel().findView(R.id.name)).getText().toString());
	}

	@Test
	public void aCampaignBattleIsSetUpFromTheCampaignButton() {
		engine.getCastlePanel().findView(R.id.actBt).performClick();
		CampaignTypePage types = (CampaignTypePage) engine.getCurrentPanel();
		// the elite campaigns open at level 30: the player (level 12) sees the main ones only
		assertEquals(1, types.adapter.getCount());
		row(types, 0).performClick();
		CampaignListPage chapters = (CampaignListPage) engine.getCurrentPanel();
		// a chapter that follows another waits for it to be cleared: the third (after the cleared
		// second) is open, the fourth (after the first) is not
		assertEquals(3, chapters.adapter.getCount());
		// the third, which the cleared second opens, lists its battle
		row(chapters, 2).performClick();
		assertEquals(1, ((CampaignPanel) engine.getCurrentPanel()).adapter.getCount());
		engine.goBack();
		row(chapters, 0).performClick();
		CampaignPanel battles = (CampaignPanel) engine.getCurrentPanel();
		assertTrue(battles.adapter.getCount() > 0);
		row(battles, 0).findViewById(R.id.fight).performClick();
		BattleSetupPage setup = (BattleSetupPage) engine.getCurrentPanel();
		// the city's own soldiers (its cavalry and infantry, all chosen at first) stay
		((SeekBar) row(setup, 0).findViewById(R.id.moveCnt)).setProgress(0);
		((SeekBar) row(setup, 1).findViewById(R.id.moveCnt)).setProgress(0);
		setup.findView(R.id.belowBtn).performClick();
		// the battle's lent troops go, led by the general who stands in the main city; the bag's
		// 小还丹 opens the battle
		final Dialog open = ShadowDialog.getLatestDialog();
		assertEquals("小还丹×1可开启副本,是否继续?", ((TextView) open.findViewById(R.id.confirm)).getText().toString());
		open.findViewById(R.id.btn1).performClick();
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				Dialog d = ShadowDialog.getLatestDialog();
				return d != open && d.findViewById(android.R.id.message) != null
						&& "出征成功".equals(message(d));
			}
		});
	}

	/** A battle that lends its commander goes under him; its enemy page shows the hero leading them. */
	@Test
	public void aBattleLendsItsCommanderAndShowsTheEnemyHero() {
		engine.getCastlePanel().findView(R.id.actBt).performClick();
		row((CampaignTypePage) engine.getCurrentPanel(), 0).performClick();
		row((CampaignListPage) engine.getCurrentPanel(), 0).performClick();
		row((CampaignPanel) engine.getCurrentPanel(), 1).findViewById(R.id.fight).performClick();
		BattleSetupPage setup = (BattleSetupPage) engine.getCurrentPanel();
		assertEquals("骑兵统领", ((TextView) setup.getListView().findViewById(R.id.name)).getText().toString());
		assertEquals("Lv20", ((TextView) setup.getListView().findViewById(R.id.lv)).getText().toString());
		((ViewGroup) setup.findView(R.id.rightBtn)).getChildAt(0).performClick();
		EnemyInfoPage enemy = (EnemyInfoPage) engine.getCurrentPanel();
		assertEquals("LV 15", ((TextView) enemy.findView(R.id.lv)).getText().toString());
		// the lent commander leads the lent troops off
		engine.goBack();
		setup.findView(R.id.belowBtn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
				&& "出征成功".equals(message(ShadowDialog.getLatestDialog())));
	}

	/** The text of a message box. */
	static String message(Dialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void aClearedChapterIsSweptInTheModeChosen() throws Exception {
		CampaignListPage chapters = openChapters();
		View chapter2 = row(chapters, 1);
		chapter2.findViewById(R.id.clear).performClick();
		Dialog modes = ShadowDialog.getLatestDialog();
		assertEquals("选择副本难度", ((TextView) modes.findViewById(R.id.title)).getText().toString());
		// only the easy mode is offered
		assertEquals(View.GONE, modes.findViewById(R.id.normal).getVisibility());
		modes.findViewById(R.id.easy).performClick();
		assertFalse(modes.isShowing());
		SweepPage sweep = (SweepPage) engine.getCurrentPanel();
		// none of the city's soldiers (all chosen at first) is sent
		((SeekBar) row(sweep, 0).findViewById(R.id.moveCnt)).setProgress(0);
		((SeekBar) row(sweep, 1).findViewById(R.id.moveCnt)).setProgress(0);
		sweep.findView(R.id.belowBtn).performClick();
		assertEquals("您的总兵力为零, 请选择士兵出战!", message(ShadowDialog.getLatestDialog()));

		// soldiers trained in the barracks are sent: the sweep is won
		BuildingJobsTest.tapPage(5001);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		engine.getCurrentPanel().findView(R.id.moneyTrainingBtn).performClick();
		Dialog training = ShadowDialog.getLatestDialog();
		((EditText) training.findViewById(R.id.num)).setText("3");
		training.findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> GameSession.cityInfo.getTotalItemCount() == 163);
		engine.getActivity().onBackPressed();
		assertTrue(engine.getCurrentPanel() == sweep);
		View infantry = row(sweep, 0);
		((SeekBar) infantry.findViewById(R.id.moveCnt)).setProgress(3);
		sweep.findView(R.id.belowBtn).performClick();
		// its battle's times are used up: they are reset first
		Dialog reset = ShadowDialog.getLatestDialog();
		assertEquals("副本次数不足", ((TextView) reset.findViewById(R.id.title)).getText().toString());
		reset.findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> "重置成功!".equals(ShadowToast.getTextOfLatestToast()));
		sweep.findView(R.id.belowBtn).performClick();
		Start.waitFor(() -> {
			TextView title = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title);
			return title != null && "扫荡副本成功".equals(title.getText().toString());
		});
		// the report lists what the sweep brings: the battle's clear reward (第1档 of 奖励)
		assertTrue(AccountAndRankJobsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "小还丹×2") != null);
		// a player below VIP 1 (the novice) is told the VIP level the sweep needs
		Start.closeDialogs();
		engine.getStorage().remove(GameContext.accountKey);
		Start.enterCityAs("novice");
		engine = GameContext.getInstance();
		row(openChapters(), 1).findViewById(R.id.clear).performClick();
		assertEquals("达到VIP1才能扫荡", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg1)).getText().toString());
	}

	@Test
	public void aBattleWhoseTimesAreUsedUpIsReset() {
		row(openChapters(), 1).performClick();
		final CampaignPanel battles = (CampaignPanel) engine.getCurrentPanel();
		assertEquals("剩余次数:0", ((TextView) row(battles, 0).findViewById(R.id.leftTimes)).getText().toString());
		row(battles, 0).findViewById(R.id.fight).performClick();
		Dialog reset = ShadowDialog.getLatestDialog();
		// the reset takes one of the bag's 小还丹, and gives the times the list then shows (5 and
		// VIP 1's extra one)
		assertEquals("将扣除小还丹×1进行重置,成功后当前副本恢复为6次",
				((TextView) reset.findViewById(R.id.confirm)).getText().toString());
		reset.findViewById(R.id.btn1).performClick();
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return "重置成功!".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals(0, ((CampaignEntry) battles.adapter.getItem(0)).getBattle().getTimes(1)[0]);
		assertEquals("剩余次数:6", ((TextView) row(battles, 0).findViewById(R.id.leftTimes)).getText().toString());
		assertEquals(4, GameSession.heroes.findById(1001).getQuantity());
	}

	@Test
	public void theMapIsSearchedForCitiesAndResourcePoints() {
		MyFiefScreen fief = openFiefs();
		fief.findView(R.id.searchBt).performClick();
		Dialog search = ShadowDialog.getLatestDialog();
		search.findViewById(R.id.btn1).performClick();
		Dialog cities = ShadowDialog.getLatestDialog();
		ListView list = (ListView) cities.findViewById(R.id.listView);
		int groups = list.getCount();
		assertTrue(groups > 0);
		list.performItemClick(null, 0, 0);
		// the group's cities under a header row that leads back
		assertEquals(1, list.getHeaderViewsCount());
		list.performItemClick(null, 1, 0);
		assertFalse(cities.isShowing());

		fief.findView(R.id.searchBt).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
		Dialog garrisons = ShadowDialog.getLatestDialog();
		final ListView provinces = (ListView) garrisons.findViewById(R.id.listView);
		provinces.getAdapter().getView(0, null, provinces).performClick();
		// the province's cities, fetched, under a header row
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return provinces.getHeaderViewsCount() == 1;
			}
		});
		// the famous fiefs of the first province: Luoyang, Hulao, Guandu and Baima
		assertEquals(5, provinces.getCount());
		provinces.performItemClick(null, 1, 0);
		assertFalse(garrisons.isShowing());

		fief.findView(R.id.searchBt).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn3).performClick();
		Dialog points = ShadowDialog.getLatestDialog();
		ListView kinds = (ListView) points.findViewById(R.id.listView);
		// gold, food and the seven crystals
		assertEquals(9, kinds.getCount());
		kinds.getAdapter().getView(0, null, kinds).performClick();
		Dialog gold = ShadowDialog.getLatestDialog();
		assertEquals("高级金矿", ((TextView) gold.findViewById(R.id.title)).getText().toString());
		gold.findViewById(R.id.btn1).performClick();
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null);
	}

	/** D12: the map search's fourth choice finds a player by id and lists the player's fiefs. */
	@Test
	public void thePlayerIdSearchListsTheFiefsOfThePlayer() {
		MyFiefScreen fief = openFiefs();
		fief.findView(R.id.searchBt).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.userIdBtn).performClick();
		Dialog search = ShadowDialog.getLatestDialog();
		// an id of fewer than six digits is refused
		((EditText) search.findViewById(R.id.id)).setText("10002");
		search.findViewById(R.id.btn2).performClick();
		assertEquals("请输入有效的玩家ID!", String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		((EditText) search.findViewById(R.id.id)).setText("100123");
		search.findViewById(R.id.btn2).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null
				&& ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).getCount() == 2);
		Dialog fiefs = ShadowDialog.getLatestDialog();
		ListView list = (ListView) fiefs.findViewById(R.id.listView);
		assertEquals("30510,10205", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.province)).getText().toString());
		// a row centres the map on that fief: a tap there opens it
		list.performItemClick(null, 1, 0);
		assertFalse(fiefs.isShowing());
		FiefMapView map = engine.getMapView();
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent e = MotionEvent.obtain(now, now, action, map.getWidth() / 2f, map.getHeight() / 2f, 0);
			map.dispatchTouchEvent(e);
			e.recycle();
		}
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != fiefs && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.owner) != null);
		Dialog opened = ShadowDialog.getLatestDialog();
		opened.findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != opened && ShadowDialog.getLatestDialog().isShowing());
		assertEquals("选择出征方式", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
		// D2: the occupation of his fief, a hill, tells the troops sent against the hill's limit (90)
		AccountAndRankJobsTest.clickButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "占领");
		Start.waitFor(() -> engine.getCurrentPanel() instanceof TroopDispatchPage
				&& ((TroopDispatchPage) engine.getCurrentPanel()).getListView().getCount() > 1);
		engine.getCurrentPanel().findView(R.id.belowBtn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().toString().contains("兵力 160/90"));
	}

	@Test
	public void theReinforceListShowsTheBattlesThePlayerHelpsIn() {
		MyFiefScreen fief = openFiefs();
		fief.findView(R.id.reinforceBt).performClick();
		Dialog reinforce = ShadowDialog.getLatestDialog();
		assertTrue(reinforce.isShowing());
		assertEquals("增援列表", ((TextView) reinforce.findViewById(R.id.title)).getText().toString());
		int rows = ((ListView) reinforce.findViewById(R.id.listView)).getCount();
		int helped = 0;
		for (Object mission : GameSession.missionManager.getMissions()) {
			// a helper (role 2 or 3), not one of the two sides
			if (((Territory) mission).getArmy().getRole() > 1) {
				helped++;
			}
		}
		assertEquals(helped, rows);
		// an empty list says so
		assertEquals(rows == 0 ? View.VISIBLE : View.GONE, reinforce.findViewById(R.id.empty).getVisibility());
	}

	/** The player's fiefs over the world map, from the city's attack button. */
	private MyFiefScreen openFiefs() {
		// the slot data's fief records are fetched on a thread of their own
		Start.waitFor(() -> GameSession.fiefManager.getCards().size() == 4);
		engine.getCastlePanel().findView(R.id.attackBt).performClick();
		Start.waitFor(() -> engine.getCurrentPanel() instanceof MyFiefScreen);
		return (MyFiefScreen) engine.getCurrentPanel();
	}

	private CampaignListPage openChapters() {
		engine.getCastlePanel().findView(R.id.actBt).performClick();
		row((CampaignTypePage) engine.getCurrentPanel(), 0).performClick();
		return (CampaignListPage) engine.getCurrentPanel();
	}

	static void waitForRows(final FrameListPage page, final int count) {
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return page.adapter.getCount() >= count;
			}
		});
	}

	/** The row of the page's list at that position, as the list shows it. */
	static View row(FrameListPage page, int position) {
		ListView list = page.getListView();
		return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
	}
}
