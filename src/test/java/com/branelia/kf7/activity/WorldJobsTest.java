package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.stub.GameServerStub;
import com.branelia.kf7.ui.MyFiefScreen;
import com.branelia.kf7.ui.hero.CastlePanel;
import com.branelia.kf7.ui.hero.TerritoryTroopsPage;
import com.branelia.kf7.ui.hero.TroopDispatchPage;
import com.branelia.kf7.ui.map.FiefMapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;

/**
 * The world map and war jobs (area D) from the main city, against the stand-in game server.
 */
@RunWith(RobolectricTestRunner.class)
public class WorldJobsTest {
	@After
	public void closeDialogs() {
		Start.closeDialogs();
	}

	/** The lord Su Qing's city in the seed, at 29020,9990. */
	private static final long SU_QING_CITY = (29020L << 32) | 9990;

	private MainActivity activity;
	private CastlePanel city;

	@Before
	public void enterTheGame() throws Exception {
		activity = Start.enterCity();
		city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
	}

	/** D1: the attack button opens the player's fiefs over the world map. */
	@Test
	public void attackOpensMyFiefsOverTheWorldMap() throws Exception {
		MyFiefScreen fiefs = openFiefs();
		ViewGroup list = (ViewGroup) activity.findViewById(R.id.myFiefScroll);
		// the fiefs in a fight first (Baima, and Xu Huang's mine that the player helps to attack,
		// once the battles are fetched), then the main city, the pass of Hulao and the gold mine of
		// the seed; the city is named by its tile's kind, the pass by its name, the mine by its kind
		Start.waitFor(() -> list.getChildCount() == 5);
		assertEquals("城镇", ((TextView) list.getChildAt(2).findViewById(R.id.fiefName)).getText().toString());
		assertEquals("虎牢关", ((TextView) list.getChildAt(3).findViewById(R.id.fiefName)).getText().toString());
		assertEquals("金矿", ((TextView) list.getChildAt(4).findViewById(R.id.fiefName)).getText().toString());
		// a finger drags the map: the gold mine, at its centre, follows it 10 map units to the left
		FiefMapView map = GameContext.getInstance().getMapView();
		Start.dragMapTo(Start.GOLD_MINE);
		float x = map.getWidth() / 2f, y = map.getHeight() / 2f, left = x - 30 * GameContext.scale;
		touch(map, MotionEvent.ACTION_DOWN, x, y);
		touch(map, MotionEvent.ACTION_MOVE, left, y);
		touch(map, MotionEvent.ACTION_UP, left, y);
		touch(map, MotionEvent.ACTION_DOWN, left, y);
		touch(map, MotionEvent.ACTION_UP, left, y);
		fiefDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.troop) != null);
		ShadowDialog.getLatestDialog().dismiss();
		list.getChildAt(4).performClick();
		// the refresh fetches the fief records again
		int syncs = sent(MessageType.MSG_REQ_RECORD_SYNC);
		fiefs.findView(R.id.refreshBt).performClick();
		Start.waitFor(() -> sent(MessageType.MSG_REQ_RECORD_SYNC) > syncs);
		fiefs.findView(R.id.homeBt).performClick();
		assertEquals(city, GameContext.getInstance().getCurrentPanel());
	}

	/** D1: a fief whose siege has ended (state 3, Baima's) says so in its row. */
	@Test
	public void aFiefWhoseSiegeEndedSaysSoInItsRow() throws Exception {
		openFiefs();
		ViewGroup list = (ViewGroup) activity.findViewById(R.id.myFiefScroll);
		Start.waitFor(() -> list.getChildCount() == 5);
		TextView desc = (TextView) list.getChildAt(0).findViewById(R.id.battleDesc);
		assertEquals(View.VISIBLE, desc.getVisibility());
		assertEquals("围城结束", desc.getText().toString());
	}

	/** D2: a tap on another lord's city on the map, a duel, troops picked and sent. */
	@Test
	public void troopsAreSentToDuelALordsCity() throws Exception {
		openFiefs();
		tapMapAt(SU_QING_CITY);
		// the city, its lord and his guild (FiefDialog), from which the player marches on it
		Dialog fief = fiefDialog();
		assertEquals("领主 Su Qing", ((TextView) fief.findViewById(R.id.owner)).getText().toString());
		assertEquals("联盟 Iron Oath Lv1", ((TextView) fief.findViewById(R.id.guild)).getText().toString());
		fief.findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.duelBtn).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof TroopDispatchPage
				&& ((TroopDispatchPage) GameContext.getInstance().getCurrentPanel()).getListView().getCount() > 1);
		TroopDispatchPage page = (TroopDispatchPage) GameContext.getInstance().getCurrentPanel();
		ListView list = page.getListView();
		// 30 of the city's 80 foot soldiers
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		((SeekBar) row.findViewById(R.id.moveCnt)).setProgress(30);
		assertEquals("领主 Su Qing", ((TextView) page.findView(R.id.hero)).getText().toString());
		page.findView(R.id.belowBtn).performClick();
		Dialog dispatch = ShadowDialog.getLatestDialog();
		assertEquals("单挑", ((TextView) dispatch.findViewById(R.id.title)).getText().toString());
		assertTrue(((TextView) dispatch.findViewById(R.id.msg)).getText().toString().startsWith("目标 Su Qing"));
		assertTrue(((TextView) dispatch.findViewById(R.id.msg)).getText().toString().contains("行军 600 秒"));
		// a duel costs a war letter of the bag
		assertTrue(((TextView) dispatch.findViewById(R.id.msg)).getText().toString().endsWith("消耗 战书×1"));
		dispatch.findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// the march the order was told of, to the city asked
		assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("单挑部队已出发"));
		assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("行军 600 秒"));
		assertTrue(sent(MessageType.MSG_REQ_FIEF_ATTACK) > 0);
	}

	/** D2: Xu Huang's mine at 200,200, a row of the fief list for its battle, is occupied. */
	@Test
	public void aFiefOfTheBattleListIsOccupied() throws Exception {
		openFiefs();
		ViewGroup list = (ViewGroup) activity.findViewById(R.id.myFiefScroll);
		Start.waitFor(() -> list.getChildCount() == 5);
		list.getChildAt(1).performClick();
		FiefJobsTest.tapCentre();
		fiefDialog().findViewById(R.id.btn1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.occupyBtn).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof TroopDispatchPage);
		assertEquals("领主 Xu Huang", ((TextView) GameContext.getInstance().getCurrentPanel().findView(R.id.hero)).getText().toString());
		assertEquals("城防 坚守", ((TextView) GameContext.getInstance().getCurrentPanel().findView(R.id.defence)).getText().toString());
	}

	/**
	 * The checks before an order: a plunder with no soldiers is stopped on the page, and one the
	 * player cannot pay in ingots shows the shortage instead of being sent.
	 */
	@Test
	public void aPlunderNeedsSoldiersAndIngots() throws Exception {
		openFiefs();
		tapMapAt(SU_QING_CITY);
		fiefDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.plunderBtn).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof TroopDispatchPage
				&& ((TroopDispatchPage) GameContext.getInstance().getCurrentPanel()).getListView().getCount() > 1);
		TroopDispatchPage page = (TroopDispatchPage) GameContext.getInstance().getCurrentPanel();
		ListView list = page.getListView();
		// every soldier is picked at first: none of them now
		for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			((SeekBar) row.findViewById(R.id.moveCnt)).setProgress(0);
		}
		page.findView(R.id.belowBtn).performClick();
		assertEquals("出征士兵数目为0,请先部署出征士兵", alertText());

		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		((SeekBar) row.findViewById(R.id.moveCnt)).setProgress(10);
		page.findView(R.id.belowBtn).performClick();
		// a player who has spent his ingots cannot pay the plunder's price
		GameSession.player.setCurrency(0);
		int attacks = sent(MessageType.MSG_REQ_FIEF_ATTACK);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		assertEquals("您的元宝余额不足，请先充值",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg1)).getText().toString());
		assertEquals(attacks, sent(MessageType.MSG_REQ_FIEF_ATTACK));
	}

	/** A tap where nothing stands on the map opens nothing. */
	@Test
	public void aTapOnAnEmptyMapUnitOpensNothing() throws Exception {
		openFiefs();
		GameServerStub server = Start.standIn();
		int asked = server.getReceived().size();
		tapMapAt((29100L << 32) | 9900);
		Start.waitFor(() -> server.getReceived().size() > asked);
		for (int i = 0; i < 20; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
	}

	/** How many requests of that type the stand-in got in this run. */
	private static int sent(MessageType type) {
		try {
			return Collections.frequency(Start.standIn().getReceived(), type);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String alertText() {
		return Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * D4: a tap on the player's own gold mine manages it; with soldiers in it, giving it up is
	 * refused and the retreat to the main city offered.
	 */
	@Test
	public void aGarrisonedFiefIsNotAbandonedButItsTroopsRetreat() throws Exception {
		int abandons = sent(MessageType.MSG_REQ_FIEF_ABANDON);
		Dialog territory = openGoldMine();
		assertEquals("金矿", ((TextView) territory.findViewById(R.id.name)).getText().toString());
		assertEquals("驻兵 20", ((TextView) territory.findViewById(R.id.troop)).getText().toString());
		territory.findViewById(R.id.btn3).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Dialog refused = ShadowDialog.getLatestDialog();
		assertEquals("放弃领地失败", ((TextView) refused.findViewById(R.id.title)).getText().toString());
		refused.findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof TroopDispatchPage);
		assertTrue(GameSession.fiefManager.hasRecord(Start.GOLD_MINE));
		assertEquals(abandons, sent(MessageType.MSG_REQ_FIEF_ABANDON));
	}

	/** D5: the gold mine's garrison page lists its soldiers; it has no general to make guard. */
	@Test
	public void theGarrisonOfAFiefIsListed() {
		openGoldMine().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof TerritoryTroopsPage);
		TerritoryTroopsPage page = (TerritoryTroopsPage) GameContext.getInstance().getCurrentPanel();
		ListView list = page.getListView();
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("步兵", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertEquals("×20", ((TextView) row.findViewById(R.id.count)).getText().toString());
		// no general stands in the mine: the guard slot says so
		page.findView(R.id.change).performClick();
		assertEquals("无驻扎将领,请先派遣将领到此领地!", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * D2, D4: troops of the main city moved to the gold mine from its territory dialog, which
	 * gives way to the dispatch page; the march is told with the mine's place and its seconds.
	 */
	@Test
	public void troopsMoveFromTheMainCityToTheGoldMine() {
		Dialog territory = openGoldMine();
		territory.findViewById(R.id.btn2).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof TroopDispatchPage
				&& ((TroopDispatchPage) GameContext.getInstance().getCurrentPanel()).getListView().getCount() > 1);
		assertFalse(territory.isShowing());
		TroopDispatchPage page = (TroopDispatchPage) GameContext.getInstance().getCurrentPanel();
		page.findView(R.id.belowBtn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().toString().matches("(?s)调遣部队已出发\\s*前往 29010,9980.*行军 300 秒"));
		// the main city keeps its troops (120 infantry, 40 cavalry)
		assertEquals(160, GameSession.fiefManager.getCard(GameSession.cityInfo.getId()).getRecord().getTotalValue());
		// a move into another lord's fief (Xu Huang's Luoyang, 10,20) is refused with its text
		activity.onBackPressed();
		tapMapAt((10L << 32) | 20);
		Start.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.evilBtn) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.detailBtn).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.troop) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof TroopDispatchPage
				&& ((TroopDispatchPage) GameContext.getInstance().getCurrentPanel()).getListView().getCount() > 1);
		GameContext.getInstance().getCurrentPanel().findView(R.id.belowBtn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && alertText().equals("调动军队失败\n无法向该领地调兵"));
	}

	/** D5: the main city's garrison page lists the soldiers its territory dialog counts. */
	@Test
	public void theGarrisonOfTheMainCityIsListed() {
		openFiefs();
		tapMapAt((29000L << 32) | 9975);
		fiefDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.troop) != null);
		assertEquals("驻兵 160", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.troop)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof TerritoryTroopsPage);
		ListView list = ((TerritoryTroopsPage) GameContext.getInstance().getCurrentPanel()).getListView();
		View row = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
		assertEquals("×40", ((TextView) row.findViewById(R.id.count)).getText().toString());
	}

	private Dialog openGoldMine() {
		openFiefs();
		tapMapAt(Start.GOLD_MINE);
		fiefDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.troop) != null);
		return ShadowDialog.getLatestDialog();
	}

	/** The dialog of the fief tapped (FiefDialog), once it shows. */
	private static Dialog fiefDialog() {
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.owner) != null);
		return ShadowDialog.getLatestDialog();
	}

	private void tapMapAt(long position) {
		FiefMapView map = GameContext.getInstance().getMapView();
		Start.dragMapTo(position);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			touch(map, action, map.getWidth() / 2f, map.getHeight() / 2f);
		}
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/**
	 * D13: the world map's reinforcement button lists the battles the player helps in: Zhou Tai's
	 * attack on Xu Huang's fief, which the player helps as Zhou Tai's guild mate.
	 */
	@Test
	public void theBattlesThePlayerReinforcesAreListed() throws Exception {
		MyFiefScreen fiefs = openFiefs();
		// the battles are fetched, and the player's guild, in the background
		Start.waitFor(() -> !GameSession.missionManager.getMissions().isEmpty()
				&& GameSession.protectionState.getData() != null);
		fiefs.findView(R.id.reinforceBt).performClick();
		ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		assertEquals(1, rows.getAdapter().getCount());
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("Zhou Tai", ((TextView) row.findViewById(R.id.attackName)).getText().toString());
		assertEquals("Xu Huang", ((TextView) row.findViewById(R.id.defendName)).getText().toString());
		assertEquals("协助进攻", ((TextView) row.findViewById(R.id.state)).getText().toString());
		assertEquals(" (200,200)", ((TextView) row.findViewById(R.id.position)).getText().toString());
	}

	private MyFiefScreen openFiefs() {
		// the slot data's fief records are fetched on a thread of their own
		Start.waitFor(() -> GameSession.fiefManager.getCards().size() == 4);
		city.findView(R.id.attackBt).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof MyFiefScreen);
		return (MyFiefScreen) GameContext.getInstance().getCurrentPanel();
	}
}
