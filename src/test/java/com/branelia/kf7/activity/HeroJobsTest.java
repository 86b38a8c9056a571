package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.ui.hero.BasePanel;
import com.branelia.kf7.ui.hero.CastlePanel;
import com.branelia.kf7.model.ArmProp;
import com.branelia.kf7.model.Choice;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.RuneSlot;
import com.branelia.kf7.model.SlotInfo;
import com.branelia.kf7.ui.hero.EvolveChecker;
import com.branelia.kf7.ui.hero.ExtentSelectPage;
import com.branelia.kf7.ui.hero.RebirthGeneralPage;
import com.branelia.kf7.ui.hero.RebirthPage;
import com.branelia.kf7.ui.hero.RecruitDialog;
import com.branelia.kf7.ui.hero.HeroRecruitPage;
import com.branelia.kf7.ui.hero.HeroDecomposePage;
import com.branelia.kf7.ui.hero.HeroEvolveDialog;
import com.branelia.kf7.ui.hero.HeroInheritPage;
import com.branelia.kf7.ui.hero.InheritGeneralPage;
import com.branelia.kf7.ui.hero.MaterialSelectPage;
import com.branelia.kf7.ui.hero.HeroEnhancePage;
import com.branelia.kf7.ui.hero.StrengthenPage;
import com.branelia.kf7.ui.hero.HeroListPage;
import com.branelia.kf7.ui.hero.HeroStatisticsPage;
import com.branelia.kf7.ui.hero.SkillAtlasDialog;
import com.branelia.kf7.ui.hero.HeroUpgradePage;
import com.branelia.kf7.ui.hero.WinePage;
import com.branelia.kf7.ui.window.HeroSkillWindow;
import com.branelia.kf7.ui.window.RuneListWindow;
import com.branelia.kf7.ui.window.RuneSkillListWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Tavern (jobs C1-C15) from the main city, against the stand-in game server.
 */
@RunWith(RobolectricTestRunner.class)
public class HeroJobsTest {
	@After
	public void closeDialogs() {
		Start.closeDialogs();
	}

	private MainActivity activity;

	@Before
	public void enterTheGame() throws Exception {
		activity = Start.enterCity();
	}

	/**
	 * C1: a tap on building 5410 opens the Tavern with its seven rows, each titled by its image,
	 * and the hero count.
	 */
	@Test
	public void theTavernOpensFromItsBuilding() {
		WinePage tavern = openTavern();
		assertEquals(7, tavern.getListView().getAdapter().getCount());
		ListView rows = tavern.getListView();
		View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
		assertEquals("[recruit_hero_txt.png]", Start.shown(((TextView) row.findViewById(R.id.name)).getText()));
		assertEquals(4, GameSession.cityStore.size());
	}

	/** C2: the sheet of a hero not yet identified offers to identify it; its growth shows. */
	@Test
	public void aHeroIsIdentifiedFromItsSheet() {
		HeroListPage roster = (HeroListPage) tapRow(openTavern(), 1, HeroListPage.class);
		HeroDecomposePage sheet = (HeroDecomposePage) tapHero(roster, 900002L, HeroDecomposePage.class);
		// the card's rank label is coloured by the hero's quality, with no text over the card
		assertEquals("", ((TextView) sheet.findView(R.id.rank)).getText().toString());
		View identify = sheet.findView(R.id.identify);
		assertEquals(View.VISIBLE, identify.getVisibility());
		identify.performClick();
		Start.waitFor(() -> identify.getVisibility() != View.VISIBLE);
		Officer hero = GameSession.cityStore.findById(900002L);
		assertTrue(hero.isEquipsFilled());
		assertEquals(8, ((ArmProp) hero.getEquips().get(0)).getExtendValue());
		assertFalse(GameSession.cityStore.findById(900003L).isEquipsFilled());
	}

	/** C2, C3: the roster, a hero's sheet, then the hero decomposed. */
	@Test
	public void aHeroIsDecomposedFromItsSheet() {
		HeroListPage roster = (HeroListPage) tapRow(openTavern(), 1, HeroListPage.class);
		assertEquals(4, roster.getListView().getAdapter().getCount());
		HeroDecomposePage sheet = (HeroDecomposePage) tapRow(roster, 1, HeroDecomposePage.class);
		long id = ((com.branelia.kf7.model.Officer) roster.getListView().getAdapter().getItem(1)).getId();
		// decompose: the confirm dialog, then the hero leaves the store, and the money of its kind
		// (the spearmen's: 600, hero_decompose.csv) comes
		int money = GameSession.player.getMoney();
		sheet.leftButtonView.performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.btn1).performClick();
		// the store empties on the worker thread, which the result follows: read it only after
		assertTrue(Start.resultTitle().startsWith("将领分解成功"));
		assertNull(GameSession.cityStore.findById(id));
		assertEquals(3, GameSession.cityStore.size());
		assertEquals(money + 600, GameSession.player.getMoney());
	}

	/** C3: the decompose dialog tells each item's chance in percent, grown with the hero's level. */
	@Test
	public void theDecomposeDialogTellsEachItemsChanceInPercent() {
		HeroListPage roster = (HeroListPage) tapRow(openTavern(), 1, HeroListPage.class);
		HeroDecomposePage sheet = (HeroDecomposePage) tapHero(roster, 900001L, HeroDecomposePage.class);
		sheet.leftButtonView.performClick();
		// the foot general at level 12: 3000 + 100 x 12 and 5000 + 50 x 12 in 1/10000
		TextView desc = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.desc);
		assertTrue(Start.shown(desc.getText()).contains("小还丹(42.0%)、铁矿(56.0%)"));
	}

	/** C4: a hero picked in the Tavern is trained, then the training is saved. */
	@Test
	public void aHeroIsStrengthenedAndSaved() {
		HeroEnhancePage picker = (HeroEnhancePage) tapRow(openTavern(), 2, HeroEnhancePage.class);
		StrengthenPage page = (StrengthenPage) tapHero(picker, 900003L, StrengthenPage.class);
		Officer hero = GameSession.cityStore.findById(900003L);
		ListView options = page.getListView();
		options.getAdapter().getView(0, null, options).findViewById(R.id.btn).performClick();
		Start.waitFor(() -> page.findView(R.id.btnLayout).getVisibility() == View.VISIBLE);
		assertEquals(6, ((ArmProp) hero.getEquips().get(0)).getExtendValue());
		page.findView(R.id.saveBtn).performClick();
		Start.waitFor(() -> page.findView(R.id.btnLayout).getVisibility() != View.VISIBLE);
		assertEquals(26, ((ArmProp) hero.getEquips().get(0)).getValue());
		assertEquals(40, ((ArmProp) GameSession.cityStore.findById(900002L).getEquips().get(0)).getValue());
		// the Lv12 hero too has its props to train
		activity.onBackPressed();
		StrengthenPage other = (StrengthenPage) tapHero(picker, 900001L, StrengthenPage.class);
		other.getListView().getAdapter().getView(0, null, other.getListView()).findViewById(R.id.btn).performClick();
		Start.waitFor(() -> other.findView(R.id.btnLayout).getVisibility() == View.VISIBLE);
		assertEquals(7, ((ArmProp) GameSession.cityStore.findById(900001L).getEquips().get(0)).getExtendValue());
	}

	/** C5: a hero picked in the Tavern devours another one, which leaves the roster. */
	@Test
	public void aHeroDevoursAnother() {
		HeroUpgradePage page = (HeroUpgradePage) tapRow(openTavern(), 3, HeroUpgradePage.class);
		tapHero(page, 900003L, HeroUpgradePage.class);
		ListView candidates = page.getListView();
		assertEquals(3, candidates.getAdapter().getCount());
		candidates.getAdapter().getView(0, null, candidates).performClick();
		page.belowButton.performClick();
		Start.waitFor(() -> GameSession.cityStore.size() == 3);
		assertEquals(4, GameSession.cityStore.findById(900003L).getLevel());
	}

	/** C6: a hero that has reached its level evolves to its next stage; its level starts again at 1. */
	@Test
	public void aHeroEvolves() {
		EvolveChecker picker = (EvolveChecker) tapRow(openTavern(), 4, EvolveChecker.class);
		// the Lv12 hero has reached the level his kind needs (10)
		assertEquals("可进化", text(row(picker, 900001L), R.id.state));
		HeroEvolveDialog dialog = (HeroEvolveDialog) tapHero(picker, 900005L, HeroEvolveDialog.class);
		dialog.belowButton.performClick();
		Start.waitFor(() -> GameSession.cityStore.findById(900005L).getLevel() == 1);
		assertEquals(12, GameSession.cityStore.findById(900001L).getLevel());
		Start.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.desc) != null);
		assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.desc)).getText().toString()
				.contains("0星 → 1星"));
		ShadowDialog.getLatestDialog().dismiss();
		activity.onBackPressed();
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof WinePage);
	}

	/**
	 * C7: a hero not yet identified is identified in the list, then inherits the growth of a
	 * material hero, which disappears.
	 */
	@Test
	public void aHeroInheritsFromAMaterialHero() {
		InheritGeneralPage list = (InheritGeneralPage) tapRow(openTavern(), 5, InheritGeneralPage.class);
		View identify = row(list, 900003L).findViewById(R.id.identify);
		assertEquals(View.VISIBLE, identify.getVisibility());
		identify.performClick();
		Start.waitFor(() -> GameSession.cityStore.findById(900003L).isIdentified());
		HeroInheritPage page = (HeroInheritPage) tapHero(list, 900003L, HeroInheritPage.class);
		page.findView(R.id.middleHeroFrame).performClick();
		MaterialSelectPage materials = (MaterialSelectPage) await(MaterialSelectPage.class);
		// the bonus a material gives each growth prop of the hero, the prop as its icon
		String bonus = Start.shown(((TextView) row(materials, 900002L).findViewById(R.id.progress)).getText());
		assertTrue(bonus, bonus.startsWith("成功率加成:[攻击]+"));
		tapHero(materials, 900002L, MaterialSelectPage.class);
		page.belowButton.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
		Start.waitFor(() -> GameSession.cityStore.findById(900002L) == null);
		// the growth rises by the material's success bonus (+5)
		assertEquals(25, ((ArmProp) GameSession.cityStore.findById(900003L).getEquips().get(0)).getValue());
	}

	/** C8: a hero at its last stage is reborn, with a material hero picked into a slot. */
	@Test
	public void aHeroIsReborn() {
		RebirthGeneralPage list = (RebirthGeneralPage) tapRow(openTavern(), 6, RebirthGeneralPage.class);
		RebirthPage page = (RebirthPage) tapHero(list, 900002L, RebirthPage.class);
		page.findView(R.id.devouredHeroView0).performClick();
		ExtentSelectPage materials = (ExtentSelectPage) await(ExtentSelectPage.class);
		// the rate the material adds, as its kind's row has it (hero_template.csv)
		assertEquals("转生成功率+10%", text(row(materials, 900001L), R.id.gainExp));
		tapRow(materials, 0, ExtentSelectPage.class);
		materials.belowButton.performClick();
		await(RebirthPage.class);
		page.belowButton.performClick();
		Start.waitFor(() -> GameSession.cityStore.size() == 3);
		assertEquals(1, GameSession.cityStore.findById(900002L).getLevel());
		// back leads to the Tavern, past the list the hero was picked from
		activity.onBackPressed();
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof WinePage);
	}

	/** C9: a way of recruiting is picked; the heroes that way brings are listed and join the roster. */
	@Test
	public void aHeroIsRecruited() {
		HeroRecruitPage page = (HeroRecruitPage) tapRow(openTavern(), 0, HeroRecruitPage.class);
		RecruitDialog result = (RecruitDialog) tapRow(page, 1, RecruitDialog.class);
		assertEquals(900006L, ((Choice) result.getListView().getAdapter().getItem(0)).getOfficer().getId());
		assertEquals(5, GameSession.cityStore.size());
		result.findView(R.id.backBt).performClick();
		await(HeroRecruitPage.class);
	}

	/**
	 * C10: an empty skill slot of a hero's sheet lists the skills it may learn; the one picked is
	 * learned, and the sheet shows it in the slot.
	 */
	@Test
	public void aSkillIsLearnedIntoAnEmptySlot() {
		HeroListPage roster = (HeroListPage) tapRow(openTavern(), 1, HeroListPage.class);
		HeroDecomposePage sheet = (HeroDecomposePage) tapHero(roster, 900002L, HeroDecomposePage.class);
		HeroSkillWindow skills = (HeroSkillWindow) tapRow(sheet, 0, HeroSkillWindow.class);
		assertEquals(1, skills.getListView().getAdapter().getCount() - skills.getListView().getHeaderViewsCount()
				- skills.getListView().getFooterViewsCount());
		tapRow(skills, 0, HeroSkillWindow.class);
		Dialog detail = ShadowDialog.getLatestDialog();
		assertEquals("猛攻", ((TextView) detail.findViewById(R.id.title)).getText().toString());
		detail.findViewById(R.id.btn1).performClick();
		await(HeroDecomposePage.class);
		ListView slots = sheet.getListView();
		View slot = slots.getAdapter().getView(slots.getHeaderViewsCount(), null, slots);
		assertEquals("猛攻", ((TextView) slot.findViewById(R.id.skillName)).getText().toString());
	}

	/** C11: from a hero's sheet its runes: a rune taken out, a locked slot opened, an open one raised. */
	@Test
	public void runeSlotsAreOpenedAndRaised() {
		HeroListPage roster = (HeroListPage) tapRow(openTavern(), 1, HeroListPage.class);
		HeroDecomposePage sheet = (HeroDecomposePage) tapHero(roster, 900003L, HeroDecomposePage.class);
		sheet.findView(R.id.runeLayout).performClick();
		RuneListWindow runes = (RuneListWindow) await(RuneListWindow.class);
		Officer hero = GameSession.cityStore.findById(900003L);
		// the third slot holds a rune: it is taken out
		ListView slots = runes.getListView();
		slots.getAdapter().getView(2 + slots.getHeaderViewsCount(), null, slots).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
		// the rune's price to dismantle it (hero_rune_embedded.csv: rune 2, 80 ingots)
		ViewGroup prompt = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.content);
		assertTrue(((TextView) prompt.getChildAt(0)).getText().toString().startsWith("确定花费80"));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> !((RuneSlot) hero.getRuneSlots().get(2)).isSlotFilled());

		slotButton(runes, 1).performClick();
		Start.waitFor(() -> ((RuneSlot) hero.getRuneSlots().get(1)).isUnlocked());

		slotButton(runes, 0).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
		Start.waitFor(() -> ((RuneSlot) hero.getRuneSlots().get(0)).getLevel() == 2);
		assertEquals(1, ((RuneSlot) GameSession.cityStore.findById(900002L).getRuneSlots().get(0)).getLevel());
	}

	/** C11: a rune destroyed from its slot: the hero stays in the roster, the slot empty, no blank hero. */
	@Test
	public void aRuneIsDestroyed() {
		HeroListPage roster = (HeroListPage) tapRow(openTavern(), 1, HeroListPage.class);
		HeroDecomposePage sheet = (HeroDecomposePage) tapHero(roster, 900002L, HeroDecomposePage.class);
		sheet.findView(R.id.runeLayout).performClick();
		ListView slots = ((RuneListWindow) await(RuneListWindow.class)).getListView();
		slots.getAdapter().getView(2 + slots.getHeaderViewsCount(), null, slots).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn3).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		assertEquals("销毁成功", Start.resultTitle());
		assertFalse(((RuneSlot) GameSession.cityStore.findById(900002L).getRuneSlots().get(2)).isSlotFilled());
		assertNull(GameSession.cityStore.findById(0L));
	}

	/** C11: an inlay is refused while the bag holds none of the rune's material (iron ore), with why. */
	@Test
	public void anInlayWithoutItsMaterialIsRefused() {
		HeroListPage roster = (HeroListPage) tapRow(openTavern(), 1, HeroListPage.class);
		HeroDecomposePage sheet = (HeroDecomposePage) tapHero(roster, 900002L, HeroDecomposePage.class);
		sheet.findView(R.id.runeLayout).performClick();
		// the first slot is open and empty: the runes to inlay
		ListView runes = ((FrameListPage) tapRow((FrameListPage) await(RuneListWindow.class), 0, RuneSkillListWindow.class)).getListView();
		// the bag's iron ore pays it: the slot's capacity falls short
		runes.performItemClick(null, runes.getHeaderViewsCount(), 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		assertEquals("承载力不足", ItemJobsTest.message());
		// a bag whose iron ore is spent
		for (Object item : GameSession.heroes.getItemsByType(1)) {
			if (((ItemStack) item).getId() == 2001) {
				((ItemStack) item).setQuantity(0);
			}
		}
		runes.performItemClick(null, runes.getHeaderViewsCount(), 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		assertEquals("镶嵌所需的材料不足", ItemJobsTest.message());
	}

	private View slotButton(FrameListPage page, int position) {
		ListView list = page.getListView();
		return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list).findViewById(R.id.btn);
	}

	/** Devour and rebirth are refused before any request while no material hero is picked. */
	@Test
	public void devourAndRebirthNeedAMaterialHero() {
		WinePage tavern = openTavern();
		HeroUpgradePage devour = (HeroUpgradePage) tapRow(tavern, 3, HeroUpgradePage.class);
		tapRow(devour, 0, HeroUpgradePage.class);
		devour.belowButton.performClick();
		assertEquals("请先选择要吞噬的将领", ShadowToast.getTextOfLatestToast());

		RebirthGeneralPage list = (RebirthGeneralPage) tapRow(tavern, 6, RebirthGeneralPage.class);
		((RebirthPage) tapRow(list, 0, RebirthPage.class)).belowButton.performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("必须放入素材将领才可以转生"));
		assertEquals(4, GameSession.cityStore.size());
	}

	/** C14: the skill atlas of the more menu lists every battle skill; a skill opens its card. */
	@Test
	public void theSkillAtlasShowsASkillsCard() {
		GridView skills = (GridView) openFromMoreMenu("技能图鉴", SkillAtlasDialog.class).findView(R.id.gridView);
		assertEquals(3, skills.getAdapter().getCount());
		skills.getAdapter().getView(1, null, skills).performClick();
		Dialog card = ShadowDialog.getLatestDialog();
		assertEquals("类型：防御", ((TextView) card.findViewById(R.id.type)).getText().toString());
		assertEquals("提升部队防御", ((TextView) card.findViewById(R.id.desc)).getText().toString());
	}

	/** C14: the hero atlas of the more menu lists every kind of hero; a kind opens its card. */
	@Test
	public void theHeroAtlasShowsAKindsCard() {
		GridView heroes = (GridView) openFromMoreMenu("将领图鉴", HeroStatisticsPage.class).findView(R.id.gridView);
		assertEquals(4, heroes.getAdapter().getCount());
		heroes.getAdapter().getView(2, null, heroes).performClick();
		assertEquals("弓兵统领", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
	}

	private BasePanel openFromMoreMenu(String entry, Class<?> opens) {
		CastlePanel city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
		city.findView(R.id.mainMenuBt).performClick();
		city.findView(R.id.moreBt).performClick();
		ViewGroup menu = (ViewGroup) GameContext.getInstance().getCurrentPanel().findView(R.id.categories);
		for (int i = 0; i < menu.getChildCount(); i++) {
			if (entry.equals(((TextView) menu.getChildAt(i)).getText().toString())) {
				menu.getChildAt(i).performClick();
			}
		}
		return await(opens);
	}

	private WinePage openTavern() {
		CastlePanel city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
		Rect r = city.getDragPanel().getFiefRect(5410);
		touch(MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
		touch(MotionEvent.ACTION_UP, r.centerX(), r.centerY());
		return (WinePage) await(WinePage.class);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The row of the hero of that id. */
	private View row(FrameListPage page, long id) {
		ListView list = page.getListView();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if ((item instanceof SlotInfo ? ((SlotInfo) item).getHero() : (Officer) item).getId() == id) {
				return list.getAdapter().getView(i, null, list);
			}
		}
		throw new AssertionError("no hero " + id);
	}

	/** Taps the row of the hero of that id, as a finger does, and waits for the page it opens. */
	private BasePanel tapHero(FrameListPage page, long id, Class<?> opens) {
		ListView list = page.getListView();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof SlotInfo) {
				item = ((SlotInfo) item).getHero();
			}
			if (item instanceof Officer && ((Officer) item).getId() == id) {
				return tapRow(page, i - list.getHeaderViewsCount(), opens);
			}
		}
		throw new AssertionError("no hero " + id);
	}

	/** Taps the row of a list page, as a finger does, and waits for the page it opens. */
	private BasePanel tapRow(FrameListPage page, int position, Class<?> opens) {
		ListView list = page.getListView();
		position += list.getHeaderViewsCount();
		View row = list.getAdapter().getView(position, null, list);
		if (!row.performClick()) {
			list.performItemClick(row, position, list.getAdapter().getItemId(position));
		}
		return await(opens);
	}

	private BasePanel await(Class<?> type) {
		Start.waitFor(() -> type.isInstance(GameContext.getInstance().getCurrentPanel()));
		return GameContext.getInstance().getCurrentPanel();
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.findViewById(R.id.castleUI).dispatchTouchEvent(event);
		event.recycle();
	}
}
