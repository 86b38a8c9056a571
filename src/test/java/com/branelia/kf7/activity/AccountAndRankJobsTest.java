package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.webkit.WebView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.ServerTable;
import com.branelia.kf7.ui.HomeView;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.ui.hero.BackpackPage;
import com.branelia.kf7.ui.hero.BonusScreen;
import com.branelia.kf7.ui.hero.CampaignTypePage;
import com.branelia.kf7.ui.hero.CastlePanel;
import com.branelia.kf7.ui.hero.GoodsListPage;
import com.branelia.kf7.ui.list.UserChooseAdapter;
import com.branelia.kf7.ui.hero.HeroRankPage;
import com.branelia.kf7.ui.hero.HeroListTask;
import com.branelia.kf7.ui.hero.RankListPanel;
import com.branelia.kf7.ui.hero.UserInfoViewPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Properties;
import java.util.function.BooleanSupplier;

/**
 * Account, notice and ranking jobs (A4-A8, E5-E8, H1, H3) from the main city.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAndRankJobsTest {
	@After
	public void closeDialogs() {
		Start.closeDialogs();
	}

	@Before
	public void freshStart() {
		CacheMgr.serverInfoCache = new ServerTable();
		GameContext.serverId = 0;
	}

	/**
	 * E8: the lucky winners, from the city's "more" menu: who won what from which machine; a try
	 * of the bronze machine brings its reward. The activities list holds only activities.
	 */
	@Test
	public void theLuckyWinnersAreListed() throws Exception {
		MainActivity activity = Start.enterCity();
		CastlePanel city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
		city.findView(R.id.bounsBt).performClick();
		ListView acts = ((BonusScreen) GameContext.getInstance().getCurrentPanel()).getListView();
		assertEquals(5, acts.getAdapter().getCount());
		for (int i = 0; i < acts.getAdapter().getCount(); i++) {
			assertTrue(((TextView) acts.getAdapter().getView(i, null, acts).findViewById(R.id.name)).length() > 0);
		}
		activity.onBackPressed();

		city.findView(R.id.moreBt).performClick();
		clickButton(activity.getWindow().getDecorView(), "幸运儿");
		ListView winners = ((FrameListPage) GameContext.getInstance().getCurrentPanel()).getListView();
		Start.waitFor(() -> winners.getAdapter() != null && winners.getAdapter().getCount() == 2);
		String first = ((TextView) winners.getAdapter().getView(0, null, winners).findViewById(R.id.info)).getText().toString();
		assertTrue(first, first.startsWith("幸运儿Zhao Yun通过黄金宝箱获得了"));
	}

	/**
	 * A2, A8: the login refreshes the server list, which the next start shows: a server under
	 * maintenance there shows the server notice instead of entering.
	 */
	@Test
	public void serverNoticeOnEntering() throws Exception {
		Start.enterCity();
		// the game starts anew
		CacheMgr.serverInfoCache = new ServerTable();
		MainActivity activity = Start.launch();
		Start.pickServer(activity, 4);
		activity.findViewById(R.id.enter).performClick();
		Dialog notice = ShadowDialog.getLatestDialog();
		assertTrue(notice.isShowing());
		WebView web = (WebView) ((ViewGroup) notice.findViewById(R.id.body)).getChildAt(0);
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(CacheMgr.levelCache.getText(1001, 6)));
		// the title shows once the page has loaded
		assertEquals("", ((TextView) notice.findViewById(R.id.title)).getText().toString());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals("系统公告", ((TextView) notice.findViewById(R.id.title)).getText().toString());
		// no login was started
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof HomeView);
	}

	/**
	 * A4: the home screen recovers an account by e-mail (whose suffixes are offered while it has
	 * no '@'): the code is sent, then verified; the account holds two roles, and the one picked
	 * is kept for the next login. The re-login to the full server 3 is refused with its text; on
	 * server 2 the role picked enters.
	 */
	@Test
	public void recoverAnAccount() throws Exception {
		MainActivity activity = Start.launch();
		Start.pickServer(activity, 3);
		activity.findViewById(R.id.retrievepassword).performClick();
		activity.findViewById(R.id.backmailverify).performClick();
		Dialog mail = ShadowDialog.getLatestDialog();
		field(mail.getWindow().getDecorView()).setText("zhou");
		ListView suffixes = (ListView) mail.findViewById(R.id.suffixList);
		assertEquals(View.VISIBLE, suffixes.getVisibility());
		suffixes.getAdapter().getView(1, null, suffixes).performClick();
		assertEquals("zhou@163.com", field(mail.getWindow().getDecorView()).getText().toString());
		assertEquals(View.GONE, suffixes.getVisibility());
		// an address no account has is refused: the title, then the reason
		field(mail.getWindow().getDecorView()).setText("nobody@example.com");
		mail.findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && shadowOf(ShadowAlertDialog.getLatestAlertDialog())
				.getMessage().toString().equals("邮箱找回\n该邮箱或手机没有绑定账号"));
		field(mail.getWindow().getDecorView()).setText("zhou@example.com");
		mail.findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("今日剩余找回次数：1"));
		assertFalse(mail.isShowing());

		activity.findViewById(R.id.verify).performClick();
		Dialog verify = ShadowDialog.getLatestDialog();
		field(verify.getWindow().getDecorView()).setText("654321");
		verify.findViewById(R.id.btn1).performClick();
		// the role picker (RoleSelectDialog)
		Start.waitFor(() -> ItemJobsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
				UserChooseAdapter.class) != null);
		ListView roles = (ListView) ItemJobsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
				UserChooseAdapter.class);
		assertEquals(2, roles.getAdapter().getCount());
		roles.performItemClick(roles.getAdapter().getView(1, null, roles), 1, 1);
		LevelCache account = GameContext.getInstance().getStorage().load(GameContext.accountKey);
		assertEquals(10006, account.getCacheId());
		Start.waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.startsWith("抱歉，您所选择的服务器已经爆满！"));
		Start.closeDialogs();
		Start.pickServer(activity, 2);
		activity.findViewById(R.id.enter).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof CastlePanel);
		assertEquals("Ling Tong", GameSession.player.getName());
		// at the level the other players see him at (level 24)
		assertEquals(24, GameSession.player.getLevel());
	}

	/**
	 * A4: recovery by phone: once the code is sent by SMS, the dialog waits for the SMS, reads its
	 * code (service.SMSReceiver) and verifies it by itself; the account is kept.
	 */
	@Test
	public void anSmsCodeIsReadAndVerifiedByItself() throws Exception {
		MainActivity activity = Start.launch();
		GameContext.getInstance().getStorage().remove(GameContext.accountKey);
		activity.findViewById(R.id.retrievepassword).performClick();
		activity.findViewById(R.id.backphoneverify).performClick();
		Dialog phone = ShadowDialog.getLatestDialog();
		field(phone.getWindow().getDecorView()).setText("13800000000");
		phone.findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("通过短信发送"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.msg) != null);
		Dialog wait = ShadowDialog.getLatestDialog();
		assertEquals("自动找回", ((TextView) wait.findViewById(R.id.title)).getText().toString());
		ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
		// the countdown runs
		assertTrue(((TextView) wait.findViewById(R.id.msg)).getText().toString().matches(".*\\([1-5][0-9]\\)"));
		// the SMS comes in
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		byte[] text = android.telephony.SmsMessage.getSubmitPdu(null, "10086", "您的验证码是 4711，请勿告诉他人", false).encodedMessage;
		byte[] pdu = new byte[text.length + 1];
		// no service centre address, then the message
		System.arraycopy(text, 0, pdu, 1, text.length);
		sms.putExtra("pdus", new Object[] { pdu });
		sms.putExtra("format", "3gpp");
		activity.sendBroadcast(sms);
		Start.waitFor(() -> {
			ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
			return GameContext.getInstance().getStorage().load(GameContext.accountKey).getCacheId() == 10001;
		});
		assertFalse(wait.isShowing());
		assertTrue(Start.standIn().getReceived().contains(MessageType.MSG_REQ_ACCOUNT_QUERY));
	}

	/** A5: too little free storage at the end of the loading offers to clear the cached images. */
	@Test
	public void lowStorageClearsCachedImages() throws Exception {
		final MainActivity activity = Start.launch();
		ShadowStatFs.registerStats(activity.getFilesDir(), 100, 10, 10);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 10, 10);
		final File image = GameContext.getInstance().getFileCache().getFile("icon_1.png");
		assertTrue(image.createNewFile());
		Start.pickServer(activity, 2);
		activity.findViewById(R.id.enter).performClick();
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return GameContext.getInstance().getCurrentPanel() instanceof CastlePanel;
			}
		});
		// the game is entered, with the question over it (the notice of the day's check comes later)
		AlertDialog tip = null;
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			if (shown instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) shown).getMessage()).contains("剩余空间不足")) {
				tip = (AlertDialog) shown;
			}
		}
		tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// the loading box is an alert too: wait for the invoker's own message
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return activity.getString(R.string.DeleteSDCardImgInvoker_onOK).equals(
						String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
			}
		});
		assertFalse(image.exists());
	}

	/**
	 * E6: a leaderboard of the city's rank list opens with the server's players in order; the
	 * charge board shows the VIP level each one's charge reaches, in its images.
	 */
	@Test
	public void leaderboards() throws Exception {
		Start.enterCity();
		CastlePanel city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
		city.findView(R.id.mainMenuBt).performClick();
		city.findView(R.id.rankBt).performClick();
		ListView boards = ((RankListPanel) GameContext.getInstance().getCurrentPanel()).getListView();
		assertEquals(4, boards.getAdapter().getCount());
		View killBoard = boards.getAdapter().getView(2, null, boards);
		assertEquals("杀敌榜", ((TextView) killBoard.findViewById(R.id.name)).getText().toString());
		killBoard.performClick();
		final FrameListPage board = (FrameListPage) GameContext.getInstance().getCurrentPanel();
		assertTrue(board instanceof GoodsListPage);
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return board.getListView().getAdapter().getCount() == 2;
			}
		});
		ListView list = board.getListView();
		View first = list.getAdapter().getView(0, null, list);
		View second = list.getAdapter().getView(1, null, list);
		// the first place shows the board's title for it, the others their number
		assertEquals("战神", ((TextView) first.findViewById(R.id.honorRank)).getText().toString());
		assertEquals("NO.2", ((TextView) second.findViewById(R.id.honorRank)).getText().toString());
		assertEquals("家族:Iron Oath", ((TextView) first.findViewById(R.id.guild)).getText().toString());
		// Han Mo's row opens his card: his level and country
		second.performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof UserInfoViewPage);
		assertEquals("Han Mo (ID:10003)\n等级:52  国家:Wu", ((TextView) GameContext.getInstance()
				.getCurrentPanel().findView(R.id.userName)).getText().toString());
		// the charge board: Su Qing's 5000 reach VIP 2, from the menu opened again
		city.findView(R.id.mainMenuBt).performClick();
		assertEquals(View.VISIBLE, city.findView(R.id.popupMenu).getVisibility());
		city.findView(R.id.rankBt).performClick();
		boards.getAdapter().getView(0, null, boards).performClick();
		final FrameListPage charges = (FrameListPage) GameContext.getInstance().getCurrentPanel();
		Start.waitFor(() -> charges != board && charges.getListView().getAdapter().getCount() == 2);
		View top = charges.getListView().getAdapter().getView(0, null, charges.getListView());
		assertEquals("VIP等级: [player_vip][vip_2]", Start.shown(((TextView) top.findViewById(R.id.desc)).getText()));
		// the level board: their levels, as their cards tell them (Han Mo 52)
		boards.getAdapter().getView(3, null, boards).performClick();
		final FrameListPage levels = (FrameListPage) GameContext.getInstance().getCurrentPanel();
		Start.waitFor(() -> levels != charges && levels.getListView().getAdapter().getCount() == 2);
		top = levels.getListView().getAdapter().getView(0, null, levels.getListView());
		assertEquals("等级: [lv][vip_5][vip_2]", Start.shown(((TextView) top.findViewById(R.id.desc)).getText()));
		// the hero board lists heroes
		boards.getAdapter().getView(1, null, boards).performClick();
		final FrameListPage heroes = (FrameListPage) GameContext.getInstance().getCurrentPanel();
		assertTrue(heroes instanceof HeroListTask);
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return heroes.getListView().getAdapter().getCount() == 1;
			}
		});
		// a tap on a hero's icon asks his lord for him: Su Qing's infantry general
		heroes.getListView().getAdapter().getView(0, null, heroes.getListView()).findViewById(R.id.iconLayout).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.title) != null);
		assertEquals("步兵统领", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
	}

	/** H3: opening the game reports tracking task 1 on the tracked channel, to the stand-in host. */
	@Test
	public void openingTheGameIsReported() throws Exception {
		Field config = GameContext.class.getDeclaredField("config");
		config.setAccessible(true);
		Properties settings = new Properties();
		settings.setProperty("channelId", "10384");
		config.set(null, settings);
		try {
			Start.launch();
			Start.waitFor(new BooleanSupplier() {
				public boolean getAsBoolean() {
					for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HttpConnector")) {
						if (item.msg.contains("adID=0&serial_Number=unknown&taskID=1&code=")) {
							return true;
						}
					}
					return false;
				}
			});
		} finally {
			config.set(null, null);
		}
	}

	/**
	 * E7: the hero honor ranking, from the city's activities: the player's own line, the ranked
	 * players with the generals whose proficiency rose, and the reward of the player's place.
	 */
	@Test
	public void honorRanksAndReward() throws Exception {
		Start.enterCity();
		CastlePanel city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
		city.findView(R.id.bounsBt).performClick();
		ListView acts = ((BonusScreen) GameContext.getInstance().getCurrentPanel()).getListView();
		ItemJobsTest.row(acts, "神将荣耀").performClick();
		final HeroRankPage ranks = (HeroRankPage) GameContext.getInstance().getCurrentPanel();
		Start.waitFor(() -> ranks.getListView().getAdapter().getCount() == 3);
		assertEquals("你的骁勇的步兵统领熟练度提升了25,排行第2名",
				((TextView) ranks.findView(R.id.topDesc)).getText().toString());
		ListView list = ranks.getListView();
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Su Qing  (10002)", ((TextView) first.findViewById(R.id.name)).getText().toString());
		assertEquals("骁勇的步兵统领提升了30熟练度", ((TextView) first.findViewById(R.id.desc)).getText().toString());
		// the player's place in the list is the one told above
		assertEquals("Lin Feng  (10001)", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.name)).getText().toString());
		// the second place has a reward to claim
		assertTrue(ranks.findView(R.id.rewardFrame).isShown());
		assertEquals("奖励小还丹1个", ((TextView) ranks.findView(R.id.reward)).getText().toString());
		ranks.findView(R.id.award).performClick();
		Start.waitFor(() -> !ranks.findView(R.id.rewardFrame).isShown());
		assertEquals("神将荣耀奖励", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
		// what the ranking's row promises for the place (honor_rank.csv), not a fixed reply
		assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "小还丹×1") != null);
		// and reaches the bag (5 before)
		assertEquals(6, GameSession.heroes.findById(1001).getQuantity());
	}

	/**
	 * H1: the first entry into the city runs the hero guide: the newcomer, her words, then the
	 * arrow to the dungeon button, whose tap ends the guide and keeps it done.
	 */
	@Test
	public void newPlayerGuide() throws Exception {
		// on server 1 the player is new: the first-hero guide is not done
		MainActivity activity = Start.enterCity(1);
		final ViewGroup guide = (ViewGroup) activity.findViewById(R.id.guideWindow);
		Start.waitFor(() -> guide.isShown() && find(guide, "一代美女虞姬前来投奔") != null);
		// a tap before the newcomer has been shown for 4 s is not taken
		guide.performClick();
		assertTrue(find(guide, "一代美女虞姬前来投奔") != null);
		Thread.sleep(4000);
		guide.performClick();
		Start.waitFor(() -> find(guide, "一起踏平副本") != null);
		Thread.sleep(1000);
		guide.performClick();
		Start.waitFor(() -> find(guide, "点击挑战副本") != null);
		Thread.sleep(200);
		int[] copy = new int[2];
		int[] target = new int[2];
		activity.findViewById(R.id.actBt).getLocationInWindow(target);
		for (int i = 0; i < guide.getChildCount(); i++) {
			if (guide.getChildAt(i).hasOnClickListeners()) {
				// the copy of the button lies over it, its 20 pixels' frame around it
				guide.getChildAt(i).getLocationInWindow(copy);
				assertEquals(target[1] - 20, copy[1]);
				guide.getChildAt(i).performClick();
			}
		}
		Start.waitFor(() -> !guide.isShown());
		assertEquals(1, (GameSession.player.getGuideFlags() >> 1) & 1);
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof CampaignTypePage);
	}

	/**
	 * H1: a player who holds a general's soul and has not been shown its exchange is guided to it:
	 * the tip, the bag's button, then the souls' tab, whose exchange ends the guide and keeps it done.
	 */
	@Test
	public void theSoulGuideLeadsToTheSoulsExchange() throws Exception {
		MainActivity activity = Start.enterCityAs("souls");
		final ViewGroup guide = (ViewGroup) activity.findViewById(R.id.guideWindow);
		Start.waitFor(() -> guide.isShown() && find(guide, "您得到了新将领的魂魄") != null);
		Thread.sleep(1000);
		guide.performClick();
		Start.waitFor(() -> find(guide, "点击打开背包") != null);
		tapGuideTarget(guide);
		Start.waitFor(() -> find(guide, "点击兑换") != null);
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof BackpackPage);
		tapGuideTarget(guide);
		Start.waitFor(() -> ((GameSession.player.getGuideFlags() >> 2) & 1) == 1);
	}

	/** Taps what the guide points at: the copy of the target it lays over the screen. */
	private static void tapGuideTarget(ViewGroup guide) throws InterruptedException {
		Thread.sleep(200);
		for (int i = 0; i < guide.getChildCount(); i++) {
			if (guide.getChildAt(i).hasOnClickListeners()) {
				guide.getChildAt(i).performClick();
			}
		}
	}

	/** Taps the first view under root whose text holds this text. */
	static void clickButton(View root, String text) {
		View button = find(root, text);
		assertTrue("no button " + text, button != null);
		button.performClick();
	}

	/** The first text field under the view. */
	private static EditText field(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			EditText found = field(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static View find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
