/*
 * Drives the guild, bounty and message-list screens of a Robolectric-run MainActivity by clicking
 * real views. After each click it waits with Start.waitFor until the server's reply reaches a
 * dialog, an alert, a toast or the current panel. It then checks the shown text, the GameSession
 * state and the message types the server received. Each test enters the city afresh in
 * enterTheGame, and closeTheDialogs dismisses whatever is still showing. The helpers content,
 * alertText and alertTitle read the latest dialog or alert and return "" when there is nothing to
 * read, so waits can poll before anything has appeared.
 */
package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.stub.GameServerStub;
import com.branelia.kf7.ui.hero.CastlePanel;
import com.branelia.kf7.ui.hero.GuildListPage;
import com.branelia.kf7.ui.hero.TerritoryPanel;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The guild, bounty, announcement and contact jobs (F6, F7, F9, F1 contacts), from the main city.
 */
@RunWith(RobolectricTestRunner.class)
public class GuildJobsTest {
	private MainActivity activity;
	/**
	 * Captured right after entry, before any navigation, so tests can click its menu buttons later
	 * and compare against it when going back.
	 */
	private CastlePanel city;

	@Before
	public void enterTheGame() throws Exception {
		activity = Start.enterCity();
		city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
	}

	@After
	public void closeTheDialogs() {
		// Dismisses every dialog the test left open, so none stays showing after the test ends.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			dialog.dismiss();
		}
	}

	@Test
	public void theGuildButtonShowsThePlayersGuildWhichHeQuitsToApplyToAnother() throws Exception {
		// the seed's player is the chief of guild 7
		city.findView(R.id.mainMenuBt).performClick();
		// The main menu is clicked first, then its guild button.
		city.findView(R.id.guildBt).performClick();
		// content() yields "" until the dialog's description exists, so this wait just keeps
		// polling until the guild's text has come.
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && content().contains("Qingshan"));
		assertTrue(content().contains("我的家族"));
		assertTrue(content().contains("成员: 3"));

		// btn1 asks to quit; the confirming alert's positive button sends the quit.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Start.waitFor(() -> "成功退出家族".equals(alertTitle()));
		assertTrue(Start.standIn().getReceived().contains(MessageType.MSG_REQ_GUILD_QUIT));
		// After a quit the protection state reports no city, which is where the player's guild is
		// kept.
		assertFalse(GameSession.protectionState.hasCity());
		// The cast holds because a successful quit leaves the guild list as the current panel.
		GuildListPage guilds = (GuildListPage) GameContext.getInstance().getCurrentPanel();
		// Two guilds are listed; the row at position 1 is built fresh from the adapter to read
		// Iron Oath at level 1.
		Start.waitFor(() -> guilds.getListView().getAdapter().getCount() == 2);
		View row = guilds.getListView().getAdapter().getView(1, null, guilds.getListView());
		assertEquals("Iron Oath", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertEquals("Lv:1", ((TextView) row.findViewById(R.id.level)).getText().toString());

		// a row opens that guild's card (OtherRichGuildInfoQuery), where the player applies
		guilds.getListView().performItemClick(row, 1, 1);
		Start.waitFor(() -> content().contains("Iron Oath"));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Dialog join = ShadowDialog.getLatestDialog();
		assertEquals("家族人数:1/10", ((TextView) join.findViewById(R.id.member)).getText().toString());
		join.findViewById(R.id.btn1).performClick();
		// An alert message naming Iron Oath confirms the application, which went out as
		// MSG_REQ_GUILD.
		Start.waitFor(() -> alertText().contains("Iron Oath"));
		assertTrue(Start.standIn().getReceived().contains(MessageType.MSG_REQ_GUILD));
	}

	@Test
	public void theChiefManagesTheMembers() throws Exception {
		// openMembers has already waited for three rows, so positions 0 to 2 are safe to read.
		ListPage members = openMembers();
		assertEquals("族长", text(members.getListView(), 0, R.id.score));
		assertEquals("长老", text(members.getListView(), 1, R.id.score));
		assertEquals("Ling Tong", text(members.getListView(), 2, R.id.name));
		// Ling Tong becomes an elder
		members.getListView().performItemClick(null, 2, 2);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> alertText().contains("家族的长老了"));
		// The promotion shows locally as an active entry for member id 10006.
		assertTrue(GameSession.protectionState.getData().getInfo().isEntryActive(10006));
		// the list shows him as one
		Start.waitFor(() -> members.getListView().getCount() == 3 && "长老".equals(text(members.getListView(), 2, R.id.score)));
		// Zhou Tai is sent away once the chief confirms
		members.getListView().performItemClick(null, 1, 1);
		// btn2 removes the member, but only after the alert's positive button confirms.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Start.waitFor(() -> alertText().startsWith("你已经将"));
		// After the removal, member id 10005 is gone from the guild's id list.
		assertFalse(GameSession.protectionState.getData().getIds().contains(10005));
		assertTrue(Start.standIn().getReceived().contains(MessageType.MSG_REQ_GUILD_MEMBER_REMOVE));
	}

	@Test
	public void theChiefAnswersAnApplication() throws Exception {
		ListPage members = openMembers();
		((ViewGroup) members.findView(R.id.rightBtn)).getChildAt(0).performClick();
		// The first child of the right-hand button opens the applications list, which becomes the
		// current panel.
		ListPage applies = (ListPage) GameContext.getInstance().getCurrentPanel();
		Start.waitFor(() -> applies.getListView().getAdapter().getCount() == 1);
		View row = applies.getListView().getAdapter().getView(0, null, applies.getListView());
		assertEquals("Bai Lu", ((TextView) row.findViewById(R.id.name)).getText().toString());
		row.performClick();
		// The application's dialog ends with the applicant's name; its btn1 accepts, which sends
		// MSG_REQ_CLAN.
		assertTrue(content().endsWith("Bai Lu申请加入家族"));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> alertText().contains("已成功加入你的家族"));
		assertTrue(Start.standIn().getReceived().contains(MessageType.MSG_REQ_CLAN));
	}

	/**
	 * From the guild dialog, btn2 opens the member list. The method returns only once three rows
	 * have come, so callers can index those rows.
	 */
	private ListPage openMembers() {
		city.findView(R.id.mainMenuBt).performClick();
		city.findView(R.id.guildBt).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && content().contains("Qingshan"));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
		ListPage members = (ListPage) GameContext.getInstance().getCurrentPanel();
		Start.waitFor(() -> members.getListView().getAdapter().getCount() == 3);
		return members;
	}

	private static String text(ListView list, int pos, int id) {
		// Each call builds a new row view from the adapter with no view to reuse, so it reads what
		// the adapter would show now.
		return ((TextView) list.getAdapter().getView(pos, null, list).findViewById(id)).getText().toString();
	}

	private static String alertText() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// Gives "" when no alert has been shown yet, so contains and startsWith inside waits
		// return false instead of failing.
		return alert == null ? "" : String.valueOf(Shadows.shadowOf(alert).getMessage());
	}

	@Test
	public void aPlayerWhoLeftMeanwhileIsNotSentToQuit() throws Exception {
		// The count is taken first, so the check at the end compares with this baseline rather
		// than with zero.
		int quits = quits();
		city.findView(R.id.mainMenuBt).performClick();
		city.findView(R.id.guildBt).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && content().contains("Qingshan"));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		// the guild is gone (as a sync's guild entry of kind 2 clears it) before the player says OK
		GameSession.protectionState.setCityId(0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Start.waitFor(() -> "你已经不在该家族中,不能执行该操作".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(quits, quits());
	}

	private static int quits() throws Exception {
		// Counts every quit request the server has received so far.
		return Collections.frequency(Start.standIn().getReceived(), MessageType.MSG_REQ_GUILD_QUIT);
	}

	/** The city's wanted notice, tapped: the bounty list, once its rows came. */
	private static ListView openBountyList() {
		ViewGroup notices = (ViewGroup) GameContext.getInstance().findViewById(R.id.msgNotify);
		// A one-element array, because the lambda cannot assign a local variable; if several
		// notices match, the last match is kept.
		View[] wanted = new View[1];
		Start.waitFor(() -> {
			for (int i = 0; i < notices.getChildCount(); i++) {
				if ("Han Mo 正在追杀你".equals(((TextView) notices.getChildAt(i).findViewById(R.id.text)).getText().toString())) {
					wanted[0] = notices.getChildAt(i);
				}
			}
			return wanted[0] != null;
		});
		wanted[0].performClick();
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		// Waits for at least two rows; the test then asserts exactly two, after the filtering.
		Start.waitFor(() -> list.getAdapter().getCount() >= 2);
		return list;
	}

	@Test
	public void theWantedNoticeOpensTheBountyList() {
		ListView list = openBountyList();
		// the player's own bounty first, from the wanted status; the ended one and the repeat of
		// the player's own are left out
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Han Mo", name(list, 0));
		assertEquals("Xu Huang", name(list, 1));
	}

	/** F7: the player's own bounty (the list's first row) is returned to its hunter, or paid off (unpaid). */
	@Test
	public void thePlayersOwnBountyIsReturnedOrPaidOff() throws Exception {
		ListView list = openBountyList();
		list.getAdapter().getView(0, null, list).performClick();
		Dialog own = ShadowDialog.getLatestDialog();
		assertTrue(content().startsWith("Han Mo 正在追杀你"));
		// btn2 returns the bounty to its hunter; later, btn1 of the same row's dialog pays it off.
		own.findViewById(R.id.btn2).performClick();
		Start.waitFor(() -> alertText().contains("发出了追杀令"));
		assertTrue(Start.standIn().getReceived().contains(MessageType.MSG_REQ_PUBLISH_WANTED));

		list.getAdapter().getView(0, null, list).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		// the payment stand-in answers unpaid
		Start.waitFor(() -> alertText().startsWith("充值失败"));
	}

	@Test
	public void aConversationOfTheMessageListOpensThePrivateChat() throws Exception {
		// a line said to Bai Lu keeps the conversation
		View chat = SocialJobsTest.letterTo("Bai").findView(R.id.content);
		// The first EditText in the chat view takes the line; the button labelled 发送 sends it.
		find(chat, EditText.class).setText("at 120,45");
		find(chat, Button.class, "发送").performClick();
		GameServerStub server = Start.standIn();
		Start.waitFor(() -> server.getReceived().contains(MessageType.MSG_REQ_MESSAGE_POST));
		// Three recent conversations must be stored before leaving, so the message list has all of
		// them to show.
		Start.waitFor(() -> GameSession.fileStore.getRecentItems().size() == 3);
		// back, page after page, to the city
		for (int i = 0; i < 5 && GameContext.getInstance().getCurrentPanel() != city; i++) {
			activity.onBackPressed();
		}

		city.findView(R.id.chatBt).performClick();
		View page = activity.getWindow().getDecorView();
		((View) find(page, TextView.class, "信息").getParent()).performClick();
		ListView list = ((ListPage) GameContext.getInstance().getCurrentPanel()).getListView();
		// with the players whose lines the heartbeat brought
		Start.waitFor(() -> list.getAdapter().getCount() == 3);
		list.getAdapter().getView(0, null, list).performClick();
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof TerritoryPanel);
	}

	private static <T extends View> T find(View root, Class<T> type, String... text) {
		// Depth-first, pre-order search that returns the first match, or null. An optional text is
		// compared only when given, and the view is then read as a TextView.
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

	private static String name(ListView list, int pos) {
		View row = list.getAdapter().getView(pos, null, list);
		return ((TextView) row.findViewById(R.id.name)).getText().toString();
	}

	private static String content() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup content = (ViewGroup) dialog.findViewById(R.id.content);
		// Gives "" when the dialog has no content or no description; callers inside waits check
		// first that a dialog exists.
		TextView text = content == null ? null : (TextView) content.findViewById(R.id.desc);
		return text == null ? "" : text.getText().toString();
	}

	private static String alertTitle() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// Like alertText, but reads the alert's title; the quit test waits on it.
		return alert == null ? "" : String.valueOf(Shadows.shadowOf(alert).getTitle());
	}
}
