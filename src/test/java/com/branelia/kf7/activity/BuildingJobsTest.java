package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.ui.hero.ArmEnhancePage;
import com.branelia.kf7.ui.hero.BuildFragment;
import com.branelia.kf7.ui.hero.SpecialBuildingPage;
import com.branelia.kf7.ui.hero.BuildListFragment;
import com.branelia.kf7.ui.hero.CastlePanel;
import com.branelia.kf7.ui.hero.HeroDetailDialog;
import com.branelia.kf7.ui.hero.ReviveManorPage;
import com.branelia.kf7.ui.hero.TeamEnhancePage;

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
import java.util.function.BooleanSupplier;

/**
 * The jobs of the main city's buildings (area B), each from a tap on its building in the city,
 * against the stand-in game server.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildingJobsTest {
	private MainActivity activity;
	private CastlePanel city;

	@Before
	public void enterTheGame() throws Exception {
		activity = Start.enterCity();
		city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
	}

	/**
	 * Dialogs still open go: the dialogs that close the others on showing would otherwise close
	 * them after their activity is gone.
	 */
	@After
	public void closeDialogs() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			dialog.dismiss();
		}
	}

	/** B3: the barracks' info dialog, then its recruit button opens the training page of its troop. */
	@Test
	public void inspectABuildingThenRecruit() {
		Dialog info = tap(5001);
		assertEquals("兵营", text(info, R.id.title));
		assertEquals("Lv1", text(info, R.id.level));
		assertTrue(Start.fitsIn(info.findViewById(R.id.level), info));
		info.findViewById(R.id.btn1).performClick();
		assertFalse(info.isShowing());
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof HeroDetailDialog);
	}

	/**
	 * B4: the workshop's build list, its barracks row (held at level 1), then the building dialog
	 * raises it to level 2 against the stand-in: the city and the dialog follow. B7: the cavalry
	 * the raised hall unlocks are trained.
	 */
	@Test
	public void upgradeABuildingFromTheBuildList() {
		tapPage(5990);
		BuildFragment types = (BuildFragment) GameContext.getInstance().getCurrentPanel();
		row(types, 0).performClick();
		BuildListFragment buildings = (BuildListFragment) GameContext.getInstance().getCurrentPanel();
		row(buildings, 0).performClick();
		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("升级兵营", text(dialog, R.id.title));
		assertEquals("Lv2", text(dialog, R.id.level));
		dialog.findViewById(R.id.btn1).performClick();
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return "已建成".equals(text(dialog, R.id.btn1));
			}
		});
		assertTrue(GameSession.cityInfo.findSlot(5002) != null);
		assertTrue(city.getDragPanel().getFiefRect(5002) != null);
		// then the recruitment hall (its condition met) to level 2: the city keeps its buildings
		dialog.findViewById(R.id.btn2).performClick();
		tapPage(5990);
		row((BuildFragment) GameContext.getInstance().getCurrentPanel(), 3).performClick();
		row((BuildListFragment) GameContext.getInstance().getCurrentPanel(), 0).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> GameSession.cityInfo.findSlot(5601) != null);
		assertEquals(8, GameSession.cityInfo.getSlots().size());
		assertTrue(GameSession.cityInfo.getArmIds().contains(102));
	}

	/** B13: the city's special building opens its page, with its level and description. */
	@Test
	public void theSpecialBuildingShowsItsPage() {
		tapPage(5991);
		SpecialBuildingPage page = (SpecialBuildingPage) GameContext.getInstance().getCurrentPanel();
		assertEquals("Lv1", ((TextView) page.findView(R.id.level)).getText().toString());
		assertEquals("城中独有的特殊建筑", ((TextView) page.findView(R.id.desc)).getText().toString());
	}

	/**
	 * A building the city does not hold yet is built from the build list: the dialog closes, the
	 * city shows it and focuses it once the stand-in answers, then the success is told.
	 */
	@Test
	public void buildANewBuilding() {
		tapPage(5990);
		row((BuildFragment) GameContext.getInstance().getCurrentPanel(), 0).performClick();
		BuildListFragment list = (BuildListFragment) GameContext.getInstance().getCurrentPanel();
		assertEquals(2, list.adapter.getCount());
		row(list, 1).performClick();
		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("建造箭塔", text(dialog, R.id.title));
		dialog.findViewById(R.id.btn1).performClick();
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return GameContext.getInstance().getCurrentPanel() == city && !dialog.isShowing();
			}
		});
		assertTrue(GameSession.cityInfo.findSlot(5004) != null);
		assertTrue(city.getDragPanel().getFiefRect(5004) != null);
		assertTrue(GameSession.cityInfo.getArmIds().contains(103));
		// the success is told once the focus on the new building has run
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("建造箭塔成功", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * A level whose condition the city does not meet (the recruitment hall's second level needs
	 * the barracks at level 2) is refused with what is missing, and nothing is sent.
	 */
	@Test
	public void aBuildWhoseConditionIsNotMetIsRefused() {
		tapPage(5990);
		row((BuildFragment) GameContext.getInstance().getCurrentPanel(), 3).performClick();
		row((BuildListFragment) GameContext.getInstance().getCurrentPanel(), 0).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("升级招募所", text(dialog, R.id.title));
		dialog.findViewById(R.id.btn1).performClick();
		assertEquals("需要先建造兵营 Lv2",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(dialog.isShowing());
		assertTrue(GameSession.cityInfo.findSlot(5601) == null);
	}

	/**
	 * B6: the granary's harvest alert harvests against the stand-in: the city takes its reply, the
	 * food it brought (its icon and amount) is told and the city's header shows the food after it.
	 */
	@Test
	public void harvestAManorBuilding() {
		final Dialog alert = tap(5003);
		assertEquals("粮仓", text(alert, R.id.title));
		alert.findViewById(R.id.btn1).performClick();
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return GameSession.cityInfo.findSlot(5003).getIncreaseStatus().getStartTime() > 1700000000;
			}
		});
		assertFalse(alert.isShowing());
		assertEquals("收获成功", Start.resultTitle());
		assertEquals("6600", ((TextView) city.findView(R.id.food)).getText().toString());
	}

	/**
	 * B7: the barracks' training page trains three infantry for 100 ingots each against the stand-in; more
	 * than the ingots pay for leads to the recharge prompt and sends nothing.
	 */
	@Test
	public void trainSoldiers() {
		tap(5001).findViewById(R.id.btn1).performClick();
		HeroDetailDialog page = (HeroDetailDialog) GameContext.getInstance().getCurrentPanel();
		// the city's infantry, as its header and garrison count them
		assertEquals("拥有 120", ((TextView) page.findView(R.id.count)).getText().toString());
		page.findView(R.id.moneyTrainingBtn).performClick();
		Dialog training = ShadowDialog.getLatestDialog();
		assertEquals("训练步兵", text(training, R.id.title));
		((EditText) training.findViewById(R.id.num)).setText("99");
		training.findViewById(R.id.btn1).performClick();
		assertFalse(training.isShowing());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		page.findView(R.id.moneyTrainingBtn).performClick();
		training = ShadowDialog.getLatestDialog();
		((EditText) training.findViewById(R.id.num)).setText("3");
		training.findViewById(R.id.btn1).performClick();
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return "招募成功".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
			}
		});
		assertEquals("恭喜你招募了3名步兵",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(200, GameSession.player.getCurrency());
		// the page counts them in a second
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("拥有 123", ((TextView) page.findView(R.id.count)).getText().toString());
	}

	/**
	 * B10: the graveyard's dialog opens its page: the fallen troops, the souls against the
	 * souls a revive needs, and the revive for ingots against the stand-in, which starts its cooldown.
	 */
	@Test
	public void reviveSoulsInTheGraveyard() {
		Dialog grave = tap(5060);
		assertEquals("英魂墓地", text(grave, R.id.title));
		grave.findViewById(R.id.btn1).performClick();
		ReviveManorPage page = (ReviveManorPage) GameContext.getInstance().getCurrentPanel();
		assertEquals(1, page.getListView().getAdapter().getCount());
		assertEquals("英魂 10/10", ((TextView) page.findView(R.id.lost)).getText().toString());
		page.findView(R.id.belowBtn).performClick();
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return "复活成功".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertTrue(((TextView) page.findView(R.id.resetHint)).getText().toString().startsWith("神力恢复中"));
		// the price paid leaves the ingots the page shows
		assertEquals("元宝 450", ((TextView) page.findView(R.id.rmb)).getText().toString());
	}

	/** B12: the newbie protection of the player's level (11–20: 80 and 120), both lines numbered. */
	@Test
	public void newbieProtectionShowsItsLines() {
		city.findView(R.id.protectedIcon).performClick();
		Dialog protection = ShadowDialog.getLatestDialog();
		assertEquals("新手保护期间，你的城池受到以下保护：", text(protection, R.id.desc));
		assertEquals("1.被掠夺时，资源额外保护20%", text(protection, R.id.protectedMoney));
		assertEquals("2.士兵阵亡复活率额外提高20%", text(protection, R.id.protectedTroop));
		assertEquals("主城达到一定等级后新手保护将自动解除", text(protection, R.id.extDesc));
	}

	/**
	 * B9 and B13: the armory (type 5480) opens the troop enhance list; the infantry's page
	 * enhances its core prop, attack, for money against the stand-in, then its defence for food. The page's
	 * header shows the food its costs take, each cost its icon.
	 */
	@Test
	public void enhanceTroopPropsFromTheArmory() {
		tapPage(5480);
		TeamEnhancePage arms = (TeamEnhancePage) GameContext.getInstance().getCurrentPanel();
		// the cavalry, still locked, name the building that trains them
		assertEquals("解锁需要建造招募所", ((TextView) row(arms, 1).findViewById(R.id.state)).getText().toString());
		row(arms, 0).performClick();
		ArmEnhancePage infantry = (ArmEnhancePage) GameContext.getInstance().getCurrentPanel();
		ViewGroup props = (ViewGroup) infantry.findView(R.id.propsLayout);
		assertEquals(2, props.getChildCount());
		final View attack = props.getChildAt(0);
		assertEquals("0/100", ((TextView) attack.findViewById(R.id.progressDesc)).getText().toString());
		attack.findViewById(R.id.enhanceBtn).performClick();
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return "40/100".equals(((TextView) attack.findViewById(R.id.progressDesc)).getText().toString());
			}
		});
		assertEquals(" +40", ((TextView) attack.findViewById(R.id.enhanceValue)).getText().toString());
		assertEquals("单价:[money]x200", Start.shown(((TextView) attack.findViewById(R.id.cost)).getText()));
		final View defence = props.getChildAt(1);
		defence.findViewById(R.id.enhanceBtn).performClick();
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return "30/100".equals(((TextView) defence.findViewById(R.id.progressDesc)).getText().toString());
			}
		});
		assertEquals("粮草:6300", ((TextView) ((ViewGroup) infantry.findView(R.id.assetLayout)).getChildAt(1)).getText().toString());
	}

	/**
	 * Troop details: a troop's icon in the armory's list shows what the troop is, with what the
	 * city's buildings add.
	 */
	@Test
	public void aTroopsIconShowsItsDetails() {
		tapPage(5480);
		TeamEnhancePage arms = (TeamEnhancePage) GameContext.getInstance().getCurrentPanel();
		row(arms, 0).findViewById(R.id.icon).performClick();
		Dialog detail = ShadowDialog.getLatestDialog();
		assertEquals("步兵", text(detail, R.id.troopName));
		assertTrue(text(detail, R.id.troopType).endsWith("步兵"));
		assertTrue(text(detail, R.id.hp).startsWith("生命:100+"));
		assertEquals("射程:9999", text(detail, R.id.range));
	}

	/** The first row of a list page, as its adapter makes it. */
	private static View row(FrameListPage page, int position) {
		return page.adapter.getView(position, null, page.getListView());
	}

	/** Taps a building that opens a page. */
	static void tapPage(int building) {
		Rect r = GameContext.getInstance().getCastlePanel().getDragPanel().getFiefRect(building);
		touch(MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
		touch(MotionEvent.ACTION_UP, r.centerX(), r.centerY());
	}

	/** The tapped building's dialog, once shown. */
	private Dialog tap(int building) {
		tapPage(building);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		GameContext.getInstance().findViewById(R.id.castleUI).dispatchTouchEvent(event);
		event.recycle();
	}
}
