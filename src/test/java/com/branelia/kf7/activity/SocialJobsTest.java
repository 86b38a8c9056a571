package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.ListPage;
import com.branelia.kf7.model.BuildingEvent;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.stub.GameServerStub;
import com.branelia.kf7.ui.MyFiefScreen;
import com.branelia.kf7.ui.ScrollText;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.ui.hero.BasePanel;
import com.branelia.kf7.ui.hero.CastlePanel;
import com.branelia.kf7.ui.hero.ChatPage;
import com.branelia.kf7.ui.hero.TerritoryPanel;
import com.branelia.kf7.ui.hero.UserInfoEditPage;
import com.branelia.kf7.ui.hero.ArmyListPage;
import com.branelia.kf7.ui.hero.UserInfoViewPage;
import com.branelia.kf7.ui.map.FiefMapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The social and guild jobs (area F) and the heartbeat (H2), from the main city.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {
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

	@Test
	public void theHeartbeatStartsWithTheCityAndItsNoticeIsInTheFeed() throws Exception {
		GameServerStub server = Start.standIn();
		Start.waitFor(() -> server.getReceived().contains(MessageType.MSG_REQ_HEARTBEAT));
		Start.waitFor(() -> GameSession.player.hasWanted());
		View notice = notice("Han Mo 正在追杀你");
		// the feed (F8): a tapped notice goes away
		ViewGroup notices = (ViewGroup) GameContext.getInstance().findViewById(R.id.msgNotify);
		notice.performClick();
		assertEquals(-1, notices.indexOfChild(notice));
		// the bounty list it opens (GuildJobsTest) is closed again
		ShadowDialog.getLatestDialog().dismiss();
	}

	/** F1: the heartbeat brings another player's private line: its notice opens his chat, which shows it. */
	@Test
	public void aPrivateLineFromAnotherPlayerIsNoticedAndShownInHisChat() {
		notice("Ling Tong 给你发来了私信").performClick();
		TerritoryPanel chat = (TerritoryPanel) GameContext.getInstance().getCurrentPanel();
		ListView lines = find(chat.findView(R.id.content), ListView.class);
		View row = lines.getAdapter().getView(0, null, lines);
		assertEquals("Ling Tong", text(row.findViewById(R.id.chatFrom).findViewById(R.id.name)));
		assertEquals("明日洛阳见", text(row.findViewById(R.id.chatFrom).findViewById(R.id.content)));
		// the chat's right button adds him as a friend
		((ViewGroup) chat.findView(R.id.rightBtn)).getChildAt(0).performClick();
		Start.waitFor(() -> GameSession.ownedIds.contains(10006));
	}

	@Test
	public void theChatShowsTheWorldsLinesAndSendsOne() {
		city.findView(R.id.chatBt).performClick();
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof ChatPage);
		View page = activity.getWindow().getDecorView();
		ListView lines = find(page, ListView.class);
		// a world chat line of another player, as the heartbeat brought it
		Start.waitFor(() -> lines.getAdapter().getCount() > 0);
		View first = lines.getAdapter().getView(0, null, lines);
		assertEquals("Gan Ning", text(first.findViewById(R.id.chatFrom).findViewById(R.id.name)));
		find(page, EditText.class).setText("Hello Qingshan");
		find(page, Button.class, "发送").performClick();
		Start.waitFor(() -> lines.getAdapter().getCount() == 2);
		View own = lines.getAdapter().getView(1, null, lines);
		assertEquals("Hello Qingshan", text(own.findViewById(R.id.chatTo).findViewById(R.id.content)));
		// a line typed on the guild tab is the guild's, listed there and not in the world chat
		((ViewGroup) GameContext.getInstance().getCurrentPanel().findView(R.id.leftBtn)).getChildAt(0).performClick();
		find(page, EditText.class).setText("Hold Xuchang");
		find(page, Button.class, "发送").performClick();
		Start.waitFor(() -> lines.getAdapter().getCount() > 0 && text(lines.getAdapter().getView(lines.getAdapter().getCount() - 1, null, lines).findViewById(R.id.chatTo)
				.findViewById(R.id.content)).equals("Hold Xuchang"));
		((ViewGroup) GameContext.getInstance().getCurrentPanel().findView(R.id.leftBtn)).getChildAt(0).performClick();
		assertEquals(2, lines.getAdapter().getCount());
		// the guild chat's paid line (the chat host's newest of guild 7) is shown on the world bar
		View bar = GameContext.getInstance().findViewById(R.id.worldMsgLayout);
		Start.waitFor(() -> text(bar.findViewById(R.id.worldMsg)).contains("全族集合"));
		assertTrue(text(bar.findViewById(R.id.worldMsg)).startsWith("Ling Tong:"));
	}

	@Test
	public void aPrivateLineIsKeptShownAndSentOrOfferedAgain() throws Exception {
		View page = letterTo("Bai").findView(R.id.content);
		find(page, EditText.class).setText("at 120,45");
		find(page, Button.class, "发送").performClick();
		GameServerStub server = Start.standIn();
		Start.waitFor(() -> server.getReceived().contains(MessageType.MSG_REQ_MESSAGE_POST));
		ListView lines = find(page, ListView.class);
		View row = lines.getAdapter().getView(0, null, lines);
		assertEquals("at 120,45", text(row.findViewById(R.id.chatTo).findViewById(R.id.content)));
		// a long press offers to copy the line
		row.findViewById(R.id.chatTo).findViewById(R.id.content).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		assertEquals("at 120,45", ((ClipboardManager) activity
				.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		assertEquals(10004, ((Integer) GameSession.fileStore.getRecentItems().get(0)).intValue());

		// a line the server does not take offers to be sent again
		letterTo("Su");
		find(GameContext.getInstance().getCurrentPanel().findView(R.id.content), EditText.class).setText("hello");
		find(GameContext.getInstance().getCurrentPanel().findView(R.id.content), Button.class, "发送").performClick();
		ListView other = find(GameContext.getInstance().getCurrentPanel().findView(R.id.content), ListView.class);
		Start.waitFor(() -> other.getAdapter().getView(0, null, other).findViewById(R.id.reSend).getVisibility() == View.VISIBLE);
	}

	/** F2: the message list shows the players whose lines the heartbeat brought, and deletes one. */
	@Test
	public void theMessageListShowsThePlayersWrittenWithAndDeletes() {
		Start.waitFor(() -> GameSession.fileStore.getRecentItems().size() == 2);
		city.findView(R.id.chatBt).performClick();
		((ViewGroup) GameContext.getInstance().getCurrentPanel().findView(R.id.rightBtn)).getChildAt(0).performClick();
		ListPage list = (ListPage) GameContext.getInstance().getCurrentPanel();
		Start.waitFor(() -> list.getListView().getAdapter().getCount() == 2);
		// the latest conversation first
		assertEquals("Ling Tong", text(list.getListView().getAdapter().getView(0, null, list.getListView()).findViewById(R.id.name)));

		((ViewGroup) list.findView(R.id.leftBtn)).getChildAt(0).performClick();
		ListPage delete = (ListPage) GameContext.getInstance().getCurrentPanel();
		Start.waitFor(() -> delete.getListView().getAdapter().getCount() == 2);
		View row = delete.getListView().getAdapter().getView(0, null, delete.getListView());
		row.findViewById(R.id.remove).performClick();
		assertEquals(1, GameSession.fileStore.getRecentItems().size());
		((ViewGroup) delete.findView(R.id.leftBtn)).getChildAt(0).performClick();
		assertEquals(list, GameContext.getInstance().getCurrentPanel());
		assertEquals(1, list.getListView().getAdapter().getCount());
		assertEquals("Zhou Tai", text(list.getListView().getAdapter().getView(0, null, list.getListView()).findViewById(R.id.name)));
	}

	@Test
	public void aPlayerFoundIsAddedAsAFriend() {
		city.findView(R.id.firendBt).performClick();
		BasePanel search = GameContext.getInstance().getCurrentPanel();
		((EditText) search.findView(R.id.name)).setText("Bai");
		search.findView(R.id.searchBtn).performClick();
		ListPage found = (ListPage) GameContext.getInstance().getCurrentPanel();
		// the one player whose name holds the text
		Start.waitFor(() -> found.getListView().getAdapter().getCount() == 1);
		View row = found.getListView().getAdapter().getView(0, null, found.getListView());
		assertEquals("Bai Lu", text(row.findViewById(R.id.name)));
		assertEquals("国家:Shu", text(row.findViewById(R.id.country)));
		View bai = row.findViewById(R.id.addFriend);
		assertEquals(View.VISIBLE, bai.getVisibility());
		bai.performClick();
		Start.waitFor(() -> GameSession.ownedIds.contains(10004));
		Start.waitFor(() -> lastAlert().startsWith("已将") && lastAlert().contains("Bai Lu"));
	}

	/**
	 * F3: a player found shows his card, with his sign and guild (whose card it opens) and none of
	 * the player's own profile buttons.
	 */
	@Test
	public void aPlayerFoundShowsHisCardAndGuild() {
		BasePanel card = cardOf("Su");
		assertEquals("Su Qing (ID:10002)\n等级:40  国家:Shu", text(card.findView(R.id.userName)));
		assertEquals("Guard of the east gate", text(card.findView(R.id.sign)));
		assertEquals(View.GONE, card.findView(R.id.securityLayout).getVisibility());
		card.findView(R.id.guild).performClick();
		Start.waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
				TextView.class, "Iron Oath\n家族ID: 8\n等级: 1\n成员: 1") != null);
	}

	/** F3/F4: another player's card offers a letter, a friendship and the enemy list (ActionChoiceDialog). */
	@Test
	public void anotherPlayersCardOffersWhatToDoWithHim() throws Exception {
		BasePanel card = cardOf("Bai");
		View actions = ((ViewGroup) card.findView(R.id.rightBtn)).getChildAt(0);
		actions.performClick();
		Dialog choice = ShadowDialog.getLatestDialog();
		assertEquals("请选择操作", text(choice.findViewById(R.id.title)));
		choice.findViewById(R.id.btn2).performClick();
		Start.waitFor(() -> GameSession.ownedIds.contains(10004));
		actions.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> GameSession.itemIds.contains(10004));
		assertTrue(Start.standIn().getReceived().contains(MessageType.MSG_REQ_BLACK_LIST_ADD));
		// the letter is the private chat with him
		actions.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn3).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof TerritoryPanel);
		assertEquals(10004, ((TerritoryPanel) GameContext.getInstance().getCurrentPanel()).getHero().getId().intValue());
	}

	/** D14: another player's card reviews his army: his soldiers, then his heroes. */
	@Test
	public void anotherPlayersArmyIsReviewedFromHisCard() {
		((ViewGroup) cardOf("Su").findView(R.id.leftBtn)).getChildAt(0).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof ArmyListPage);
		ArmyListPage army = (ArmyListPage) GameContext.getInstance().getCurrentPanel();
		assertEquals(2, army.getListView().getAdapter().getCount());
		assertEquals("步兵 x80", text(army.getListView().getAdapter().getView(0, null, army.getListView())));
		army.leftButtonView.performClick();
		assertEquals(2, army.getListView().getAdapter().getCount());
	}

	/** F3: the players of the player's level (IdArmyLoader, the search by rank). */
	@Test
	public void thePlayersOfThePlayersLevelAreFound() {
		city.findView(R.id.firendBt).performClick();
		GameContext.getInstance().getCurrentPanel().findView(R.id.rankBtn).performClick();
		ListPage found = (ListPage) GameContext.getInstance().getCurrentPanel();
		Start.waitFor(() -> found.getListView().getAdapter().getCount() == 1);
		View row = found.getListView().getAdapter().getView(0, null, found.getListView());
		assertEquals("Chen Wu", text(row.findViewById(R.id.name)));
		assertEquals("等级:12", text(row.findViewById(R.id.level)));
	}

	/** F3: a search by a player's id finds him. */
	@Test
	public void aPlayerIsFoundByHisId() {
		city.findView(R.id.firendBt).performClick();
		((EditText) GameContext.getInstance().getCurrentPanel().findView(R.id.userID)).setText("10007");
		GameContext.getInstance().getCurrentPanel().findView(R.id.searchBtn).performClick();
		ListPage found = (ListPage) GameContext.getInstance().getCurrentPanel();
		Start.waitFor(() -> found.getListView().getAdapter().getCount() == 1);
		assertEquals("Pang De", text(found.getListView().getAdapter().getView(0, null, found.getListView()).findViewById(R.id.name)));
	}

	/** F3: the friends (the "more" menu's 好友列表): a friend's icon lists his fiefs, his row shows his card. */
	@Test
	public void theFriendsAreListedWithTheirFiefsAndCards() {
		city.findView(R.id.mainMenuBt).performClick();
		city.findView(R.id.moreBt).performClick();
		find(activity.getWindow().getDecorView(), Button.class, "好友列表").performClick();
		ListPage friends = (ListPage) GameContext.getInstance().getCurrentPanel();
		Start.waitFor(() -> friends.getListView().getAdapter().getCount() == 2);
		View row = friends.getListView().getAdapter().getView(0, null, friends.getListView());
		assertEquals("Su Qing", text(row.findViewById(R.id.name)));
		assertEquals("国家:Shu", text(row.findViewById(R.id.country)));
		row.findViewById(R.id.iconLayout).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null
				&& ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).getCount() == 1);
		ShadowDialog.getLatestDialog().dismiss();
		row.performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof UserInfoViewPage);
		assertEquals("Su Qing (ID:10002)\n等级:40  国家:Shu", text(GameContext.getInstance().getCurrentPanel().findView(R.id.userName)));
	}

	/** The private chat with the first player that a search for the text finds: his card's letter. */
	static TerritoryPanel letterTo(String text) {
		((ViewGroup) cardOf(text).findView(R.id.rightBtn)).getChildAt(0).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn3).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof TerritoryPanel);
		return (TerritoryPanel) GameContext.getInstance().getCurrentPanel();
	}

	/** The card of the first player that a search for the text finds, as a tap on his icon opens it. */
	static BasePanel cardOf(String text) {
		CastlePanel city = GameContext.getInstance().getCastlePanel();
		city.findView(R.id.firendBt).performClick();
		BasePanel search = GameContext.getInstance().getCurrentPanel();
		((EditText) search.findView(R.id.name)).setText(text);
		search.findView(R.id.searchBtn).performClick();
		ListPage found = (ListPage) GameContext.getInstance().getCurrentPanel();
		Start.waitFor(() -> found.getListView().getAdapter().getCount() > 0);
		found.getListView().getAdapter().getView(0, null, found.getListView()).findViewById(R.id.iconLayout).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof UserInfoViewPage);
		return GameContext.getInstance().getCurrentPanel();
	}

	/** F9: the heartbeat's announcements scroll on the city's ticker and are listed from the "more" menu. */
	@Test
	public void theAnnouncementsScrollAndAreListed() {
		ScrollText ticker = (ScrollText) city.findView(R.id.scrollText);
		Start.waitFor(() -> ticker.getItems().size() == 2);
		city.findView(R.id.mainMenuBt).performClick();
		city.findView(R.id.moreBt).performClick();
		find(activity.getWindow().getDecorView(), Button.class, "公告").performClick();
		FrameListPage list = (FrameListPage) GameContext.getInstance().getCurrentPanel();
		assertEquals(2, list.getListView().getAdapter().getCount());
		View row = list.getListView().getAdapter().getView(1, null, list.getListView());
		assertEquals("活动", text(row.findViewById(R.id.name)));
		assertEquals("周末攻城奖励翻倍", text(row.findViewById(R.id.desc)));
	}

	@Test
	public void anEnemyIsShownAndTakenOffTheEnemyList() throws Exception {
		city.findView(R.id.mainMenuBt).performClick();
		city.findView(R.id.moreBt).performClick();
		View more = activity.getWindow().getDecorView();
		find(more, Button.class, "仇人录").performClick();
		ListPage enemies = (ListPage) GameContext.getInstance().getCurrentPanel();
		Start.waitFor(() -> enemies.getListView().getAdapter().getCount() == 1);
		View row = enemies.getListView().getAdapter().getView(0, null, enemies.getListView());
		assertEquals("Xu Huang", text(row.findViewById(R.id.name)));
		// the delete asks, then takes him off: the list no longer shows him
		row.findViewById(R.id.deleteBtn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> lastAlert().startsWith("你已将"));
		assertTrue(GameSession.itemIds.isEmpty());
		Start.waitFor(() -> enemies.getListView().getAdapter().getCount() == 0);

		// the card (PlayerActionDialog) puts the player's city on the map: a tap there opens Luoyang
		row.performClick();
		Dialog card = ShadowDialog.getLatestDialog();
		assertEquals("Xu Huang", text(card.findViewById(R.id.name)));
		assertEquals("国家:Wei", text(card.findViewById(R.id.country)));
		card.findViewById(R.id.castleBtn).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof MyFiefScreen);
		FiefMapView map = GameContext.getInstance().getMapView();
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent e = MotionEvent.obtain(now, now, action, map.getWidth() / 2f, map.getHeight() / 2f, 0);
			map.dispatchTouchEvent(e);
			e.recycle();
		}
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != card && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.owner) != null);
		assertEquals("领主 Xu Huang", text(ShadowDialog.getLatestDialog().findViewById(R.id.owner)));
		ShadowDialog.getLatestDialog().dismiss();

		// the card's enemy button asks first, then sends the player to the list (the stand-in takes it)
		row.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.blackBtn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> lastAlert().contains("加入仇人录"));
		assertTrue(Start.standIn().getReceived().contains(MessageType.MSG_REQ_BLACK_LIST_ADD));
	}

	@Test
	public void theProfileIsShownEditedAndRenamed() {
		city.findView(R.id.icon).performClick();
		UserInfoViewPage card = (UserInfoViewPage) GameContext.getInstance().getCurrentPanel();
		assertEquals(GameSession.player.getName() + " (ID:10001)\n等级:12  国家:Shu", text(card.findView(R.id.userName)));

		card.findView(R.id.editBtn).performClick();
		UserInfoEditPage edit = (UserInfoEditPage) GameContext.getInstance().getCurrentPanel();
		// the signature reads on the dark page, in the page's text colour
		assertEquals(((TextView) edit.findView(R.id.userName)).getCurrentTextColor(),
				((EditText) edit.findView(R.id.sign)).getCurrentTextColor());
		((EditText) edit.findView(R.id.sign)).setText("Keeper of the pass");
		edit.findView(R.id.belowBtn).performClick();
		Start.waitFor(() -> "Keeper of the pass".equals(GameSession.player.getSignature()));

		// the stand-in refuses a nickname another player has: the name stays
		String name = GameSession.player.getName();
		edit.findView(R.id.rename).performClick();
		Dialog rename = ShadowDialog.getLatestDialog();
		((EditText) rename.findViewById(R.id.newName)).setText("Lu Su");
		rename.findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> lastAlert().equals("修改姓名失败\n该名字已被使用"));
		assertEquals(name, GameSession.player.getName());
		// a free name (part of Lu Su's) is taken for the price the dialog names: the page shows it
		int ingots = GameSession.player.getCurrency();
		edit.findView(R.id.rename).performClick();
		rename = ShadowDialog.getLatestDialog();
		((EditText) rename.findViewById(R.id.newName)).setText("Lu");
		rename.findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> "Lu".equals(GameSession.player.getName()));
		assertEquals(ingots - 100, GameSession.player.getCurrency());
		assertEquals("Lu", text(edit.findView(R.id.name)));
		assertEquals("Lu (ID:10001)\n等级:12  国家:Shu", text(edit.findView(R.id.userName)));
		// and the city's header, back from the profile
		activity.onBackPressed();
		activity.onBackPressed();
		assertEquals("Lu", text(city.findView(R.id.name)));
	}

	/** The notice of the feed with that text, once it is there. */
	private static View notice(String text) {
		ViewGroup notices = (ViewGroup) GameContext.getInstance().findViewById(R.id.msgNotify);
		View[] found = new View[1];
		Start.waitFor(() -> {
			for (int i = 0; i < notices.getChildCount(); i++) {
				if (text.equals(text(notices.getChildAt(i).findViewById(R.id.text)))) {
					found[0] = notices.getChildAt(i);
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	private static String lastAlert() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		return alert == null ? "" : String.valueOf(Shadows.shadowOf(alert).getMessage());
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** The first view of that class under root (with that text, for a button). */
	private static <T extends View> T find(View root, Class<T> type, String... text) {
		if (type.isInstance(root) && (text.length == 0 || text[0].equals(((TextView) root).getText().toString()))) {
			return type.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
