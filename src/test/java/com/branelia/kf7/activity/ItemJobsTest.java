package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.ui.alert.RechargePage;
import com.branelia.kf7.ui.hero.AlipayRechargePage;
import com.branelia.kf7.ui.hero.ActDialogJr;
import com.branelia.kf7.ui.hero.BackpackPage;
import com.branelia.kf7.ui.hero.BonusScreen;
import com.branelia.kf7.ui.hero.CardRechargePage;
import com.branelia.kf7.ui.hero.CastlePanel;
import com.branelia.kf7.ui.hero.HeroListTask;
import com.branelia.kf7.ui.hero.MissionDetailPanel;
import com.branelia.kf7.ui.hero.MissionListPanel;
import com.branelia.kf7.ui.hero.ShopPage;
import com.branelia.kf7.ui.list.ShopGridAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


/**
 * Items, shop, payment, rewards and quests (jobs G1-G11) from the main city, against the
 * stand-in game server.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemJobsTest {
	@After
	public void closeDialogs() {
		Start.closeDialogs();
	}

	private MainActivity activity;
	private CastlePanel city;

	@Before
	public void enterTheGame() throws Exception {
		activity = Start.enterCity();
		city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
	}

	/**
	 * G1: the city's store button opens the backpack, its items against its room; a tap on an item
	 * shows its card with its description, whose use tells what it brought, the money by its icon.
	 */
	@Test
	public void theBackpackShowsTheItems() {
		city.findView(R.id.storeBt).performClick();
		BackpackPage bag = (BackpackPage) GameContext.getInstance().getCurrentPanel();
		assertEquals("5/100", text(bag.findView(R.id.btnName)));
		GridView grid = bag.getGridView();
		grid.getAdapter().getView(0, null, grid).performClick();
		Dialog card = ShadowDialog.getLatestDialog();
		assertEquals("小还丹", text(card.findViewById(R.id.title)));
		assertEquals("5", text(card.findViewById(R.id.count)));
		assertEquals("恢复将领少量体力", text(card.findViewById(R.id.desc)));
		card.findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> stack(1001).getQuantity() == 4);
		assertEquals("使用小还丹成功", Start.resultTitle());
		ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.items);
		assertEquals("金币×50", text(items.getChildAt(0).findViewById(R.id.name)));
	}

	/** B8: a recruit order used from the bag summons a general; one order goes. */
	@Test
	public void aRecruitOrderSummonsGenerals() {
		city.findView(R.id.storeBt).performClick();
		GridView grid = ((BackpackPage) GameContext.getInstance().getCurrentPanel()).getGridView();
		grid.getAdapter().getView(4, null, grid).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Dialog recruit = ShadowDialog.getLatestDialog();
		assertEquals("招贤令", text(recruit.findViewById(R.id.title)));
		recruit.findViewById(R.id.btn1).performClick();
		assertEquals("使用招贤令成功", Start.resultTitle());
		assertEquals(11, stack(1004).getQuantity());
		// the general it summoned joins the roster
		assertTrue(GameSession.cityStore.findById(900010L) != null);
		assertTrue(!recruit.isShowing());
		// ten more leave one order: 召唤十次 shows off
		grid.getAdapter().getView(4, null, grid).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> stack(1004).getQuantity() == 1);
		grid.getAdapter().getView(4, null, grid).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.btn2).isEnabled());
	}

	/**
	 * G2: three of the shop's iron ore are bought; the good and the count ordered come, for their
	 * price; an order above the money held is refused.
	 */
	@Test
	public void aGoodIsBoughtInTheShop() {
		city.findView(R.id.shopBt).performClick();
		ShopPage shop = (ShopPage) GameContext.getInstance().getCurrentPanel();
		// the next category: materials
		shop.belowButton.performClick();
		GridView grid = (GridView) find(activity.getWindow().getDecorView(), ShopGridAdapter.class);
		grid.getAdapter().getView(0, null, grid).performClick();
		Dialog buy = ShadowDialog.getLatestDialog();
		assertEquals("铁矿", text(buy.findViewById(R.id.title)));
		// the price of one, at the shop's rate of the day
		String price = Start.shown(((TextView) buy.findViewById(R.id.price)).getText());
		int money = GameSession.player.getMoney() - 3 * Integer.parseInt(price.substring(price.indexOf(']') + 1));
		((EditText) buy.findViewById(R.id.num)).setText("3");
		buy.findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> stack(2001).getQuantity() == 43);
		assertEquals(5, stack(1001).getQuantity());
		assertTrue(!buy.isShowing());
		assertEquals("购买成功", Start.resultTitle());
		// the order's price leaves the money; an order above the money held is refused
		assertEquals(money, GameSession.player.getMoney());
		grid.getAdapter().getView(0, null, grid).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.num)).setText("50000");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && message().equals("购买物品铁矿失败\n你的金币不足"));
		assertEquals(43, stack(2001).getQuantity());
	}

	/**
	 * G3: opening the gold chest costs more ingots than the player holds: the shortage offers the
	 * recharge of the amount that covers it, and the payment service, a stand-in, leaves it unpaid.
	 */
	@Test
	public void tooFewIngotsOfferARecharge() {
		city.findView(R.id.storeBt).performClick();
		GridView grid = ((BackpackPage) GameContext.getInstance().getCurrentPanel()).getGridView();
		grid.getAdapter().getView(2, null, grid).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Dialog shortage = ShadowDialog.getLatestDialog();
		assertEquals("您的元宝余额不足，请先充值", text(shortage.findViewById(R.id.msg1)));
		shortage.findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message().startsWith("充值失败"));
		assertEquals(1, stack(1003).getQuantity());
	}

	/**
	 * G5: a player of VIP 2 who has charged nothing is told of the first charge's double return
	 * on the top-up screen (特大喜讯), and again when too few ingots lead to a charge: "就充这点"
	 * charges the amount, which the payment stand-in leaves unpaid.
	 */
	@Test
	public void aVip2WhoChargedNothingIsOfferedTheDoubleReturn() throws Exception {
		Start.closeDialogs();
		// a device that keeps no account: the login authenticates its identity
		GameContext.getInstance().getStorage().remove(GameContext.accountKey);
		MainActivity again = Start.enterCityAs("vip2");
		CastlePanel vip2 = (CastlePanel) GameContext.getInstance().getCurrentPanel();
		vip2.findView(R.id.chargeBt).performClick();
		Dialog notice = ShadowDialog.getLatestDialog();
		assertEquals("特大喜讯", text(notice.findViewById(R.id.title)));
		notice.findViewById(R.id.firstBtn).performClick();
		assertFalse(notice.isShowing());
		again.onBackPressed();

		vip2.findView(R.id.storeBt).performClick();
		GridView grid = ((BackpackPage) GameContext.getInstance().getCurrentPanel()).getGridView();
		grid.getAdapter().getView(2, null, grid).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Dialog twice = ShadowDialog.getLatestDialog();
		assertEquals("VIP2首充返双倍", text(twice.findViewById(R.id.title)));
		twice.findViewById(R.id.secondBtn).performClick();
		Start.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message().startsWith("充值失败"));
	}

	/**
	 * G7: entering the city on a day with no claim yet offers the daily sign-in's reward; today's
	 * row claims it, and the claim counts for today.
	 */
	@Test
	public void theDailyRewardIsClaimedOnEntering() throws Exception {
		Dialog daily = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.allDay) != null)
				.findFirst().get();
		ViewGroup days = (ViewGroup) daily.findViewById(R.id.allDay);
		// VIP 1: seven days; the last claim is long past, so today is the first
		assertEquals(7, days.getChildCount());
		assertEquals("元宝×10", text(days.getChildAt(0).findViewById(R.id.desc)));
		assertEquals(View.GONE, days.getChildAt(1).findViewById(R.id.btnName).getVisibility());
		int days0 = GameSession.player.getLoginDays(), ingots = GameSession.player.getCurrency();
		days.getChildAt(0).findViewById(R.id.btnName).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.title) != null
				&& "领奖成功".equals(text(ShadowDialog.getLatestDialog().findViewById(R.id.title))));
		assertFalse(daily.isShowing());
		assertEquals(days0 + 1, GameSession.player.getLoginDays());
		// the ten ingots claimed are the player's
		assertEquals(ingots + 10, GameSession.player.getCurrency());
		assertTrue(CacheMgr.vipCache.isReceived(GameSession.player.getLoginDays()));
	}

	/**
	 * G8: the level activity from the city's activities: its reward page, a web page made from the
	 * activity's content and its reward quest, shows once loaded.
	 */
	@Test
	public void anActivitysRewardPageShowsItsContent() {
		city.findView(R.id.bounsBt).performClick();
		ListView acts = ((BonusScreen) GameContext.getInstance().getCurrentPanel()).getListView();
		row(acts, "冲级奖励").performClick();
		Dialog page = ShadowDialog.getLatestDialog();
		assertEquals("冲级奖励", text(page.findViewById(R.id.title)));
		WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.scroll)).getChildAt(0);
		String html = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("达到10级即可领取100元宝") && html.endsWith("<p>冲级奖励: 已完成</p>"));
		assertEquals(View.GONE, page.findViewById(R.id.scroll).getVisibility());
		Shadows.shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.VISIBLE, page.findViewById(R.id.scroll).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.loading).getVisibility());
		// the done quest's reward is claimed from the page
		int ingots = GameSession.player.getCurrency();
		page.findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> GameSession.player.getCurrency() == ingots + 100);
	}

	/** G8: the activity dungeon (activity type 4) tells what its activity row holds. */
	@Test
	public void theActivityDungeonTellsItsContent() {
		city.findView(R.id.bounsBt).performClick();
		ListView acts = ((BonusScreen) GameContext.getInstance().getCurrentPanel()).getListView();
		row(acts, "活动副本").performClick();
		Dialog act = ShadowDialog.getLatestDialog();
		assertEquals("活动副本", text(act.findViewById(R.id.title)));
		assertEquals("每周六开放活动副本，挑战活动副本可获得稀有材料。", text(act.findViewById(R.id.desc)).trim());
	}

	/**
	 * G9: the quests, from the city's activities: a done quest's reward, the one its detail
	 * promises, is claimed from the detail, which goes back to the list.
	 */
	@Test
	public void aDoneQuestsRewardIsClaimed() {
		city.findView(R.id.bounsBt).performClick();
		ListView acts = ((BonusScreen) GameContext.getInstance().getCurrentPanel()).getListView();
		row(acts, "任务").performClick();
		final MissionListPanel quests = (MissionListPanel) GameContext.getInstance().getCurrentPanel();
		Start.waitFor(() -> quests.getListView().getAdapter().getCount() == 2);
		row(quests.getListView(), "初入军营").performClick();
		MissionDetailPanel detail = (MissionDetailPanel) GameContext.getInstance().getCurrentPanel();
		assertTrue(AccountAndRankJobsTest.find(detail.findView(R.id.rewardLayout), "步兵") != null);
		// its target met: the ten infantry recruited
		assertTrue(AccountAndRankJobsTest.find(activity.getWindow().getDecorView(), "10/10") != null);
		assertEquals("领奖", text(detail.findView(R.id.belowBtn)));
		detail.findView(R.id.belowBtn).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() == quests);
		Dialog tip = ShadowDialog.getLatestDialog();
		assertEquals("领取奖励", text(tip.findViewById(R.id.title)));
		assertTrue(AccountAndRankJobsTest.find(tip.getWindow().getDecorView(), "步兵×10") != null);
		assertEquals(7, stack(1001).getQuantity());
	}

	/**
	 * G9: a quest row's button shows the quest as the server has it now (QuestDialog); a done
	 * quest's reward is claimed there.
	 */
	@Test
	public void aDoneQuestsRewardIsClaimedFromItsRow() {
		city.findView(R.id.bounsBt).performClick();
		ListView acts = ((BonusScreen) GameContext.getInstance().getCurrentPanel()).getListView();
		row(acts, "任务").performClick();
		final MissionListPanel quests = (MissionListPanel) GameContext.getInstance().getCurrentPanel();
		Start.waitFor(() -> quests.getListView().getAdapter().getCount() == 2);
		View row = row(quests.getListView(), "粮草先行");
		assertEquals("已完成", text(row.findViewById(R.id.count)));
		row.findViewById(R.id.action).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.desc) != null);
		Dialog quest = ShadowDialog.getLatestDialog();
		assertEquals("粮草先行", text(quest.findViewById(R.id.title)));
		assertTrue(text(quest.findViewById(R.id.desc)).contains("任务已完成"));
		quest.findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != quest
				&& ShadowDialog.getLatestDialog().findViewById(R.id.items) != null);
		assertEquals("领取奖励", text(ShadowDialog.getLatestDialog().findViewById(R.id.title)));
		assertEquals(5, stack(1001).getQuantity());
	}

	/**
	 * G11: the bag's souls tab: ten souls of the cavalry general are exchanged for him, whom the
	 * result names.
	 */
	@Test
	public void soulsAreExchangedForTheirGeneral() {
		soulRow("x15").findViewById(R.id.soulbt).performClick();
		Start.waitFor(() -> stack(3003, 4).getQuantity() == 5);
		assertEquals(12, stack(3002, 4).getQuantity());
		// the general the reply brings by his kind (resource 18), not its number
		assertEquals("兑换成功", Start.resultTitle());
		ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.items);
		assertEquals("骑兵统领×1", text(items.getChildAt(0).findViewById(R.id.name)));
		assertTrue(GameSession.cityStore.findById(900009L) != null);
	}

	/**
	 * G10: a soul converted: the reward tip shows what it brought, and as the player gained a
	 * level the level-up follows once the tip is confirmed.
	 */
	@Test
	public void aConvertedSoulShowsItsRewardThenTheLevelUp() {
		soulRow("x12").findViewById(R.id.convertbt).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		if (confirm != null && confirm.findViewById(R.id.btn1) != null) {
			confirm.findViewById(R.id.btn1).performClick();
		}
		Start.waitFor(() -> stack(3002, 4).getQuantity() == 7);
		Dialog tip = ShadowDialog.getLatestDialog();
		assertEquals("转化成功", text(tip.findViewById(R.id.title)));
		// what it brought, the level and the soul; not the five souls it took (G11)
		ViewGroup items = (ViewGroup) tip.findViewById(R.id.items);
		assertEquals(2, items.getChildCount());
		assertEquals("将魂×1", text(items.getChildAt(1).findViewById(R.id.name)));
		// the soul is among the bag's goods (its first tab)
		assertEquals(1, stack(3001).getQuantity());
		tip.findViewById(R.id.btn1).performClick();
		// the level-up to the level the reply brought stays under its flash, with the soul it
		// brought (not the five spent)
		Dialog levelUp = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			View title = d.findViewById(R.id.title);
			levelUp = title != null && text(title).equals("恭喜你升到13级") ? d : levelUp;
		}
		assertTrue(levelUp.isShowing());
		assertEquals(1, ((ViewGroup) levelUp.findViewById(R.id.rewards)).getChildCount());
	}

	/**
	 * G6: the city's VIP badge lists the VIP levels, each by its images: the reward of VIP 1 is
	 * claimed, and VIP 2 tells what is still to charge.
	 */
	@Test
	public void theVipRewardIsClaimed() {
		city.findView(R.id.vipLayout).performClick();
		Dialog vips = ShadowDialog.getLatestDialog();
		ViewGroup rows = (ViewGroup) vips.findViewById(R.id.allDay);
		assertEquals(2, rows.getChildCount());
		assertEquals("[player_vip][vip_1]", Start.shown(((TextView) rows.getChildAt(0).findViewById(R.id.vip)).getText()));
		assertEquals("再充值10元开通", text(rows.getChildAt(1).findViewById(R.id.cost)));
		// each level names the general it brings
		assertEquals("迅捷的骑兵统领", text(rows.getChildAt(1).findViewById(R.id.heroName)));
		rows.getChildAt(0).findViewById(R.id.open).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.title) != null
				&& "领取奖励".equals(text(ShadowDialog.getLatestDialog().findViewById(R.id.title))));
		assertEquals(7, stack(1001).getQuantity());
	}

	/**
	 * G5: the recharge prompt of the city's "more" menu tells the first recharge's offer, for 4
	 * yuan to a player who has charged nothing; its button opens the player's top-up channels.
	 */
	@Test
	public void theRechargePromptLeadsToTheTopUp() {
		city.findView(R.id.moreBt).performClick();
		AccountAndRankJobsTest.clickButton(activity.getWindow().getDecorView(), "友情提示");
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertEquals("友情提示", text(prompt.findViewById(R.id.title)));
		assertEquals("首次充值可获得双倍元宝", text(prompt.findViewById(R.id.ext)));
		assertEquals("充值4元", text(prompt.findViewById(R.id.rechargeBtn)));
		prompt.findViewById(R.id.rechargeBtn).performClick();
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof com.branelia.kf7.ui.hero.RechargePage);
	}

	/**
	 * G4: the city's charge button: the VIP top-up screen, the channels for the player himself,
	 * and an Alipay top-up of 30 yuan, which the pay service (a stand-in) leaves unpaid.
	 */
	@Test
	public void aTopUpIsLeftUnpaid() {
		city.findView(R.id.chargeBt).performClick();
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof RechargePage);
		((RechargePage) GameContext.getInstance().getCurrentPanel()).findView(R.id.charge_me).performClick();
		com.branelia.kf7.ui.hero.RechargePage channels =
				(com.branelia.kf7.ui.hero.RechargePage) GameContext.getInstance().getCurrentPanel();
		assertEquals("余额: 500", text(channels.findView(R.id.overage)));
		channels.findView(R.id.alipay).performClick();
		AlipayRechargePage alipay = (AlipayRechargePage) GameContext.getInstance().getCurrentPanel();
		EditText amount = (EditText) find(activity.getWindow().getDecorView(), EditText.class, "充值金额(元)");
		amount.setText("30");
		alipay.findView(R.id.belowBtn).performClick();
		Start.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message().startsWith("充值失败"));
		// the order's result tells what it is for; 完成 leaves the top-up page
		Dialog result = shown(R.id.recharge);
		assertEquals("3000元宝将被充值到您的账户", text(content(result)));
		result.findViewById(R.id.recharge).performClick();
		assertFalse(result.isShowing());
		assertSame(channels, GameContext.getInstance().getCurrentPanel());

		// a prepaid card of 20 yuan: its amount picked by its label, the card handed over, its
		// confirmation's page closed from the notice; the order is left unpaid too
		channels.findView(R.id.cm).performClick();
		ViewGroup amounts = (ViewGroup) GameContext.getInstance().getCurrentPanel().findView(R.id.amounts);
		// each amount's toggle, then its label
		assertEquals("20元 ", text(amounts.getChildAt(3)));
		amounts.getChildAt(3).performClick();
		((EditText) GameContext.getInstance().getCurrentPanel().findView(R.id.serial)).setText("1234");
		((EditText) GameContext.getInstance().getCurrentPanel().findView(R.id.pswd)).setText("5678");
		GameContext.getInstance().getCurrentPanel().findView(R.id.belowBtn).performClick();
		assertEquals("20元", text(GameContext.getInstance().getCurrentPanel().findView(R.id.cardAmount)));
		GameContext.getInstance().getCurrentPanel().findView(R.id.confirm).performClick();
		Dialog handed = shown(R.id.closeDesc);
		assertEquals("20元充值卡已提交，请留意充值结果", text(content(handed)));
		handed.findViewById(R.id.btn3).performClick();
		assertFalse(handed.isShowing());
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof CardRechargePage);
	}

	/** The text "content" of the dialog's own layout, inside the frame's "content". */
	private static View content(Dialog dialog) {
		return ((ViewGroup) dialog.findViewById(R.id.content)).getChildAt(0).findViewById(R.id.content);
	}

	private static Dialog shown(int id) {
		return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(id) != null)
				.reduce((first, second) -> second).get();
	}

	/**
	 * G8: the city's event entry lists the latest events; the first one's 前往 leads to the quest
	 * list, a ranking event's to its board.
	 */
	@Test
	public void anEventLeadsToItsPage() {
		city.findView(R.id.eventEntry).performClick();
		ViewGroup events = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.eventContent);
		assertEquals(4, events.getChildCount());
		View first = events.getChildAt(0);
		assertEquals("新手冲级", text(first.findViewById(R.id.eventTitle)));
		first.findViewById(R.id.go).performClick();
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof MissionListPanel);
		// the ranking event leads to its board, the second of the rank list: the heroes' board
		city.findView(R.id.eventEntry).performClick();
		View rank = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.eventContent)).getChildAt(2);
		assertEquals("战力排行", text(rank.findViewById(R.id.eventTitle)));
		rank.findViewById(R.id.go).performClick();
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof HeroListTask);
	}

	/**
	 * G8: the mars honor from the city's activities: the players ranked by yesterday's kills (the
	 * stand-in answers every board with the same entries).
	 */
	@Test
	public void theMarsHonorRanksYesterdaysKills() {
		city.findView(R.id.bounsBt).performClick();
		ListView acts = ((BonusScreen) GameContext.getInstance().getCurrentPanel()).getListView();
		row(acts, "战神荣耀").performClick();
		final ActDialogJr ranks = (ActDialogJr) GameContext.getInstance().getCurrentPanel();
		Start.waitFor(() -> ranks.getListView().getAdapter().getCount() == 3);
		View first = ranks.getListView().getAdapter().getView(0, null, ranks.getListView());
		assertEquals("昨日击杀30名敌军", text(first.findViewById(R.id.desc)));
		assertEquals("你排行第2名", text(ranks.findView(R.id.topDesc)));
	}

	/** The shown view of that class whose hint is the text, under the view. */
	static View find(View view, Class type, String hint) {
		if (type.isInstance(view) && view.isShown() && hint.equals(String.valueOf(((TextView) view).getHint()))) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), type, hint);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The row of the bag's souls tab that shows that many souls. */
	private View soulRow(String count) {
		city.findView(R.id.storeBt).performClick();
		BackpackPage bag = (BackpackPage) GameContext.getInstance().getCurrentPanel();
		bag.findView(R.id.tab4).performClick();
		GridView grid = bag.getGridView();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View row = grid.getAdapter().getView(i, null, grid);
			if (count.equals(text(row.findViewById(R.id.soulCount)))) {
				return row;
			}
		}
		throw new AssertionError("no souls " + count);
	}

	/** The row of the list whose name shows the text. */
	static View row(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			View label = row.findViewById(R.id.name);
			if (label instanceof TextView && text(label).contains(name)) {
				return row;
			}
		}
		throw new AssertionError("no row " + name);
	}

	/** G6: a good for VIP 2 is not offered to the player of VIP 1: the VIP gate tells why. */
	@Test
	public void aGoodAboveThePlayersVipIsRefused() {
		city.findView(R.id.shopBt).performClick();
		GridView grid = (GridView) find(activity.getWindow().getDecorView(), ShopGridAdapter.class);
		grid.getAdapter().getView(1, null, grid).performClick();
		Dialog gate = ShadowDialog.getLatestDialog();
		assertEquals("VIP等级不足", text(gate.findViewById(R.id.title)));
		assertEquals("很抱歉,该物品需要VIP2才可购买,请先提升您的VIP等级", text(gate.findViewById(R.id.msg1)));
	}

	private static ItemStack stack(int id) {
		return stack(id, 1);
	}

	private static ItemStack stack(int id, int type) {
		for (Object o : GameSession.heroes.getItemsByType(type)) {
			if (((ItemStack) o).getId() == id) {
				return (ItemStack) o;
			}
		}
		return null;
	}

	/** The shown list or grid whose adapter is of that class, under the view. */
	static View find(View view, Class adapter) {
		if (view instanceof AdapterView && view.isShown()
				&& adapter.isInstance(((AdapterView) view).getAdapter())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), adapter);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The text of the last message box. */
	static String message() {
		return Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}
}
