package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.SiegeEntry;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.ui.hero.CastlePanel;
import com.branelia.kf7.ui.hero.HeroStatusPage;
import com.branelia.kf7.ui.hero.HolyDetailPage;
import com.branelia.kf7.ui.hero.TerritoryTroopsPage;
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

import java.io.IOException;
import java.util.Collections;

/**
 * The famous fiefs of the world map (D3), their Demon Gates (D9) and the production buildings of
 * the fiefs (B5), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FiefJobsTest {
	@After
	public void closeDialogs() {
		Start.closeDialogs();
	}

	/** Luoyang, the holy capital, Xu Huang's in the seed. */
	private static final long LUOYANG = (10L << 32) | 20;
	/** The pass of Hulao, a holy fief of the player's in the seed. */
	private static final long HULAO = (30L << 32) | 40;

	private CastlePanel city;
	private MainActivity activity;

	@Before
	public void enterTheGame() throws Exception {
		activity = Start.enterCity();
		city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
	}

	/** D3: a tap on another lord's famous fief opens it; it is kept as a favourite, then dropped. */
	@Test
	public void aFamousFiefIsKeptAsFavourite() {
		Dialog fief = openFief(LUOYANG);
		assertEquals("领主 Xu Huang", text(fief, R.id.owner));
		assertEquals(View.GONE, fief.findViewById(R.id.evilBtn).getVisibility());
		assertEquals("收藏", text(fief, R.id.favoriteBtn));
		fief.findViewById(R.id.favoriteBtn).performClick();
		Start.waitFor(() -> GameSession.isBlocked(Long.valueOf(LUOYANG)));
		assertEquals(1, sent(MessageType.MSG_REQ_FAVORITE_FIEF_ADD));
		// a favourite is dropped from the same button
		fief = openFief(LUOYANG);
		assertEquals("取消收藏", text(fief, R.id.favoriteBtn));
		fief.findViewById(R.id.favoriteBtn).performClick();
		Start.waitFor(() -> !GameSession.isBlocked(Long.valueOf(LUOYANG)));
		assertEquals(1, sent(MessageType.MSG_REQ_FAVORITE_FIEF_DEL));
	}

	/** D9: the player's famous fief shows its Demon Gate, with the enemies of its deck. */
	@Test
	public void theDemonGateOfAnOwnFiefShowsItsEnemies() throws Exception {
		Dialog fief = openFief(HULAO);
		assertEquals(View.GONE, fief.findViewById(R.id.favoriteBtn).getVisibility());
		fief.findViewById(R.id.evilBtn).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof HolyDetailPage);
		HolyDetailPage page = (HolyDetailPage) GameContext.getInstance().getCurrentPanel();
		assertEquals("掉落：神兵碎片", ((TextView) page.findView(R.id.dropDesc)).getText().toString());
		ViewGroup enemies = (ViewGroup) page.findView(R.id.enemyContent);
		assertEquals(3, enemies.getChildCount());
		assertEquals("步兵", text(enemies.getChildAt(0), R.id.itemName));
		// its commander: the cavalry leader at his kind's full level
		assertEquals("Lv:20", text(enemies.getChildAt(2), R.id.heroLevel));
		enemies.getChildAt(2).performClick();
		assertEquals("骑兵统领", text(ShadowDialog.getLatestDialog(), R.id.title));
		ShadowDialog.getLatestDialog().dismiss();
		// the fief is idle: its gate may be opened
		assertEquals("开启恶魔之门", ((TextView) page.findView(R.id.belowBtn)).getText().toString());
		// the description opens in full
		page.findView(R.id.descFrame).performClick();
		assertEquals("兵家必争之地", text(ShadowDialog.getLatestDialog(), R.id.desc));
		// another account's fiefs are its own: Qin Lan holds her main city, not the player's pass
		Start.closeDialogs();
		GameContext.getInstance().getStorage().remove(GameContext.accountKey);
		Start.enterCityAs("vip2");
		Start.waitFor(() -> GameSession.fiefManager.getCards().size() == 1);
		assertEquals(10010, ((SiegeEntry) GameSession.fiefManager.getCards().get(0)).toReport().getOwnerId());
		// the pass is Lin Feng's, hers to occupy (关隘 of the more menu, then the map): its dispatch page
		city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
		city.findView(R.id.mainMenuBt).performClick();
		city.findView(R.id.moreBt).performClick();
		find(GameContext.getInstance().getActivity().getWindow().getDecorView(), "关隘").performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null
				&& ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).getCount() == 3);
		ListView passes = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		passes.performItemClick(passes.getAdapter().getView(0, null, passes), 0, 0);
		tapCentre();
		Start.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.occupyBtn) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.occupyBtn).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof com.branelia.kf7.ui.hero.TroopDispatchPage
				&& ((com.branelia.kf7.ui.hero.TroopDispatchPage) GameContext.getInstance().getCurrentPanel()).getListView().getCount() > 1);
		assertEquals("领主 Lin Feng", ((TextView) GameContext.getInstance().getCurrentPanel().findView(R.id.hero)).getText().toString());
	}

	/** D9 from the territory dialog: its Demon Gate button is there for holy fiefs only. */
	@Test
	public void theTerritoryOfAHolyFiefOpensItsDemonGate() {
		openFief(HULAO).findViewById(R.id.detailBtn).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.troop) != null);
		Dialog territory = ShadowDialog.getLatestDialog();
		territory.findViewById(R.id.holyBtn).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof HolyDetailPage);
	}

	/** D4: the pass of Hulao, the player's and idle, is abandoned from its territory dialog. */
	@Test
	public void anIdlePassIsAbandoned() {
		int abandons = sent(MessageType.MSG_REQ_FIEF_ABANDON);
		openFief(HULAO).findViewById(R.id.detailBtn).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.troop) != null);
		Dialog territory = ShadowDialog.getLatestDialog();
		assertEquals("虎牢关", text(territory, R.id.title));
		territory.findViewById(R.id.btn3).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> !GameSession.fiefManager.hasRecord(HULAO));
		assertEquals(abandons + 1, sent(MessageType.MSG_REQ_FIEF_ABANDON));
	}

	/**
	 * C12: the general that stands in another lord's fief (Luoyang's garrison) opens its sheet,
	 * with its runes.
	 */
	@Test
	public void theGeneralOfAnotherLordsFiefShowsItsSheet() {
		openFief(LUOYANG).findViewById(R.id.detailBtn).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.troop) != null);
		// the player holds no record of it: its dialog shows no 驻兵 line
		assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.troop).getVisibility());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof TerritoryTroopsPage);
		ListView garrison = ((TerritoryTroopsPage) GameContext.getInstance().getCurrentPanel()).getListView();
		View general = garrison.getAdapter().getView(garrison.getHeaderViewsCount(), null, garrison);
		assertEquals("将领", text(general, R.id.count));
		assertEquals("Lv20", text(general, R.id.desc));
		general.performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof HeroStatusPage);
		HeroStatusPage sheet = (HeroStatusPage) GameContext.getInstance().getCurrentPanel();
		assertEquals("弓兵统领", ((TextView) sheet.findView(R.id.name)).getText().toString());
		assertEquals("20", ((TextView) sheet.findView(R.id.level)).getText().toString());
		sheet.findView(R.id.runeLayout).performClick();
		assertEquals("弓兵统领 的符石", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	/**
	 * B5: the gold mine's production building is bought from its territory dialog; the price the
	 * reply takes leaves the player's money.
	 */
	@Test
	public void aFiefBuysItsProductionBuilding() {
		tapMap(Start.GOLD_MINE);
		// the mine's dialog (FiefDialog) manages it
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.owner) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.buildBtn) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.buildBtn).performClick();
		Dialog produce = ShadowDialog.getLatestDialog();
		assertEquals("购买金矿场", text(produce, R.id.title));
		// the mine turns out 150% of what the city's granary gives (200 money an hour)
		assertTrue(text(produce, R.id.desc).startsWith("每小时产出 300 金币"));
		produce.findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> "购买金矿场成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, sent(MessageType.MSG_REQ_FIEF_BUILD));
		assertEquals(7500, GameSession.player.getMoney());
		// the dialog goes on to the next level; the building now standing offers its speed-up
		assertEquals("Lv2", text(produce, R.id.level));
		assertEquals("加  速", text(produce, R.id.btn3));
		// the last level, raised for its own price, is not offered again
		produce.findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> "已建成".equals(text(produce, R.id.btn1)));
		assertEquals(6500, GameSession.player.getMoney());
		produce.findViewById(R.id.btn3).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Start.waitFor(() -> GameSession.player.getCurrency() == 490);
	}

	private Dialog openFief(long position) {
		tapMap(position);
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.evilBtn) != null);
		return ShadowDialog.getLatestDialog();
	}

	/** D9: the more menu lists the holy fiefs of a category; a row centres the world map on it. */
	@Test
	public void aCategoryOfHolyFiefsLeadsToOne() {
		Start.waitFor(() -> GameSession.fiefManager.getCards().size() == 4);
		city.findView(R.id.mainMenuBt).performClick();
		city.findView(R.id.moreBt).performClick();
		find(activity.getWindow().getDecorView(), "关隘").performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).getCount() == 3);
		Dialog passes = ShadowDialog.getLatestDialog();
		assertEquals("关隘信息", text(passes, R.id.content_title));
		ListView list = (ListView) passes.findViewById(R.id.listView);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("虎牢关", text(row, R.id.name));
		list.performItemClick(row, 0, 0);
		tapCentre();
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != passes && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.evilBtn) != null);
		assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.evilBtn).getVisibility());
	}

	private void tapMap(long position) {
		Start.waitFor(() -> GameSession.fiefManager.getCards().size() == 4);
		city.findView(R.id.attackBt).performClick();
		Start.waitFor(() -> GameContext.getInstance().getMapView() != null);
		Start.dragMapTo(position);
		tapCentre();
	}

	/** A tap on the middle of the world map. */
	static void tapCentre() {
		FiefMapView map = GameContext.getInstance().getMapView();
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent e = MotionEvent.obtain(now, now, action, map.getWidth() / 2f, map.getHeight() / 2f, 0);
			map.dispatchTouchEvent(e);
			e.recycle();
		}
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static int sent(MessageType type) {
		try {
			return Collections.frequency(Start.standIn().getReceived(), type);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
