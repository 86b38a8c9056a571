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
import com.branelia.kf7.cache.CacheMgr;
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
	private CastlePanel city;

	@Before
	public void enterTheGame() throws Exception {
		activity = Start.enterCity();
		city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
	}

	@After
	public void closeTheDialogs() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			dialog.dismiss();
		}
	}

	@Test
	public void theGuildButtonShowsThePlayersGuildWhichHeQuits() throws Exception {
		// the player has joined guild 7, as a sync's guild entry tells the session
		GameSession.protectionState.setCityId(7);
		city.findView(R.id.mainMenuBt).performClick();
		city.findView(R.id.guildBt).performClick();
		Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && content().contains("Qingshan"));
		assertTrue(content().contains("我的家族"));

		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Start.waitFor(() -> "成功退出家族".equals(alertTitle()));
		assertTrue(Start.standIn().getReceived().contains(MessageType.MSG_REQ_GUILD_QUIT));
		assertFalse(GameSession.protectionState.hasCity());
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof GuildListPage);
	}

	@Test
	public void aPlayerWhoLeftMeanwhileIsNotSentToQuit() throws Exception {
		int quits = quits();
		GameSession.protectionState.setCityId(7);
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
		return Collections.frequency(Start.standIn().getReceived(), MessageType.MSG_REQ_GUILD_QUIT);
	}

	@Test
	public void theWantedNoticeOpensTheBountyList() {
		ViewGroup notices = (ViewGroup) GameContext.getInstance().findViewById(R.id.msgNotify);
		Start.waitFor(() -> GameSession.player.hasWanted() && notices.getChildCount() > 0);
		notices.getChildAt(0).performClick();
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		Start.waitFor(() -> list.getAdapter().getCount() >= 2);
		// the player's own bounty first, from the wanted status; the ended one and the repeat of
		// the player's own are left out
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Han Mo", name(list, 0));
		assertEquals("Xu Huang", name(list, 1));
	}

	@Test
	public void aConversationOfTheMessageListOpensThePrivateChat() throws Exception {
		// a line said to Han Mo keeps the conversation
		GameContext.getInstance().openChat(CacheMgr.heroCache.fetch(10003));
		View page = activity.getWindow().getDecorView();
		find(page, EditText.class).setText("at 120,45");
		find(page, Button.class, "发送").performClick();
		GameServerStub server = Start.standIn();
		Start.waitFor(() -> server.getReceived().contains(MessageType.MSG_REQ_MESSAGE_POST));
		GameContext.getInstance().goHome();

		city.findView(R.id.chatBt).performClick();
		((View) find(page, TextView.class, "信息").getParent()).performClick();
		ListView list = ((ListPage) GameContext.getInstance().getCurrentPanel()).getListView();
		Start.waitFor(() -> list.getAdapter().getCount() == 1);
		list.getAdapter().getView(0, null, list).performClick();
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof TerritoryPanel);
	}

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

	private static String name(ListView list, int pos) {
		View row = list.getAdapter().getView(pos, null, list);
		return ((TextView) row.findViewById(R.id.name)).getText().toString();
	}

	private static String content() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup content = (ViewGroup) dialog.findViewById(R.id.content);
		return content == null ? "" : ((TextView) content.getChildAt(0)).getText().toString();
	}

	private static String alertTitle() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		return alert == null ? "" : String.valueOf(Shadows.shadowOf(alert).getTitle());
	}
}
