/*
 * Drives MainActivity through the Start helpers: launch, pickServer, waitFor, enterCity and
 * enterCityAs. It runs against a game server whose received message types Start.standIn() records.
 * Each test checks both the screen the activity shows and the messages the server got. Static
 * state in CacheMgr and GameContext is reset before each test, and open dialogs are closed after
 * it, so no test starts with what an earlier one left.
 */
package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.FileManager;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.cache.ServerTable;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.ui.hero.CastlePanel;
import com.branelia.kf7.util.NotifyHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The start (jobs A1 to A3) from the launcher against the stand-in game server, and the
 * branches it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@After
	public void closeDialogs() {
		// Closing here keeps a dialog left open by one test from being what a later test's
		// getLatestDialog or getLatestAlertDialog finds.
		Start.closeDialogs();
	}


	@Before
	public void freshStart() {
		// what a new process of the game starts with
		CacheMgr.serverInfoCache = new ServerTable();
		// A serverId of 0 means no server is chosen; enterWithNoServerChosenAsksForOne expects
		// exactly this when the kept list is empty.
		GameContext.serverId = 0;
		// Platform 0 keeps the help button hidden (checked at the end of
		// launchShowsTheServersAndTheChosenOne); only platform 3 shows it.
		GameContext.platform = 0;
	}

	@Test
	public void launchShowsTheServersAndTheChosenOne() throws Exception {
		MainActivity activity = Start.launch();
		ListView list = (ListView) activity.findViewById(R.id.listView);
		// Three servers are listed, and the chosen id is 3, the highest of them.
		assertEquals(3, list.getAdapter().getCount());
		// the newest server comes first and is chosen
		assertEquals(3, GameContext.serverId);
		assertEquals("3区", ((TextView) activity.findViewById(R.id.serverId)).getText().toString());
		assertTrue(((TextView) activity.findViewById(R.id.version)).getText().toString().startsWith("版本1.0("));
		assertEquals(View.GONE, activity.findViewById(R.id.help).getVisibility());
	}

	@Test
	public void enterLogsInAndLoadsIntoTheMainCity() throws Exception {
		// The count is taken before launching and later compared as roles + 1, so create-role
		// messages recorded by earlier tests do not change the result.
		int roles = sent(MessageType.MSG_REQ_CREATE_ROLE);
		final MainActivity activity = Start.launch();
		Start.pickServer(activity, 2);
		assertEquals(2, GameContext.serverId);
		activity.findViewById(R.id.enter).performClick();
		// Enter only starts the login; the test polls until loading has made the castle panel
		// current.
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return GameContext.getInstance().getCurrentPanel() instanceof CastlePanel;
			}
		});
		assertEquals(10001, GameSession.player.getCacheId());
		assertTrue(Start.standIn().getReceived().contains(MessageType.MSG_REQ_LOGIN));
		// the role on server 2 is kept: its row is marked from now on
		assertNotNull(GameContext.getInstance().getStorage().find(2));
		// this first login to server 2 made the role there, once its name was checked
		assertEquals(roles + 1, sent(MessageType.MSG_REQ_CREATE_ROLE));
		List<MessageType> sent = Start.standIn().getReceived();
		// The message just before the last create-role must be the name check, with nothing sent
		// between them; if no create-role were recorded, lastIndexOf gives -1 and get(-2) throws.
		assertEquals(MessageType.MSG_REQ_NAME_CHECK, sent.get(sent.lastIndexOf(MessageType.MSG_REQ_CREATE_ROLE) - 1));
		// a later login to it makes none
		Start.enterCity();
		assertEquals(roles + 1, sent(MessageType.MSG_REQ_CREATE_ROLE));
	}

	/** A2: an account kept other than the first is itself at the next start, which refreshes its id. */
	@Test
	public void aKeptAccountIsItselfAtTheNextStart() throws Exception {
		Start.enterCityAs("vip2");
		Start.closeDialogs();
		// The second start names no account, so the kept "vip2" account must be the one used.
		Start.enterCity();
		assertEquals("Qin Lan", GameSession.player.getName());
	}

	/** A2: an account the server refuses (error 3) is told so at Enter. */
	@Test
	public void aRefusedAccountIsToldSo() throws Exception {
		MainActivity activity = Start.launch();
		// Removing the kept account makes the login fall back to the device's ANDROID_ID, set next
		// to the id the server refuses.
		GameContext.getInstance().getStorage().remove(GameContext.accountKey);
		android.provider.Settings.Secure.putString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "refused");
		Start.pickServer(activity, 2);
		activity.findViewById(R.id.enter).performClick();
		// String.valueOf turns a null message into "null", so the poll keeps waiting instead of
		// throwing.
		Start.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "该账号无法登录".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	private static int sent(MessageType type) throws Exception {
		// Counts every occurrence of the type in the server's received list, across all logins so
		// far.
		return java.util.Collections.frequency(Start.standIn().getReceived(), type);
	}

	@Test
	public void homeButtonsOpenSettingsSiteAndQuit() throws Exception {
		MainActivity activity = Start.launch();
		// A3: the settings keep the notices' switch and hours that NotifyHelper reads
		activity.findViewById(R.id.setting).performClick();
		Dialog settings = ShadowDialog.getLatestDialog();
		settings.findViewById(R.id.endTime).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// updateTime followed by the positive button is what writes the time back into the
		// settings' end-time field.
		picker.updateTime(22, 30);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("22:30", ((TextView) settings.findViewById(R.id.endTime)).getText().toString());
		// One click switches notices off, so the switch must start on; NotifyHelper reads the
		// stored value.
		settings.findViewById(R.id.notifyBox).performClick();
		assertFalse(NotifyHelper.isNotifyEnabled(activity));
		// the box off draws in the panel's text colour
		assertEquals(activity.getColor(R.color.home_text), ((android.widget.CheckBox) settings.findViewById(R.id.notifyBox)).getButtonTintList().getDefaultColor());
		settings.findViewById(R.id.closeBt).performClick();
		activity.findViewById(R.id.site).performClick();
		// The site button starts a view intent rather than opening a screen in the game.
		Intent site = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://localhost/kf7/", site.getDataString());

		// A7: the back key asks before quitting; cancelling keeps the game, confirming ends it
		activity.onBackPressed();
		Dialog quit = ShadowDialog.getLatestDialog();
		assertEquals("退出游戏", ((TextView) quit.findViewById(R.id.title)).getText().toString());
		// btn2 cancels: the dialog closes and the activity keeps running; btn1 at 155 confirms and
		// finishes it.
		quit.findViewById(R.id.btn2).performClick();
		assertFalse(quit.isShowing());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void serverAddressCanBeEnteredOnPlatform3() throws Exception {
		// The platform is set before launch because the help button's visibility is decided when
		// the home screen is built.
		GameContext.platform = 3;
		MainActivity activity = Start.launch();
		View help = activity.findViewById(R.id.help);
		assertEquals(View.VISIBLE, help.getVisibility());
		help.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.newName)).setText("[::1");
		dialog.findViewById(R.id.okBt).performClick();
		assertEquals("格式不正确", shownAlert());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void enterWithNoServerChosenAsksForOne() throws Exception {
		// a server list kept from last time that is empty
		FileManager files = new FileManager(RuntimeEnvironment.getApplication());
		// An existing but empty file means the list loads with no entries, so no server is chosen
		// and serverId stays 0.
		new FileOutputStream(files.getFile(FileManager.SERVER_LIST)).close();
		MainActivity activity = Start.launch();
		assertEquals(0, GameContext.serverId);
		activity.findViewById(R.id.enter).performClick();
		assertEquals("请先选择选择分区", shownAlert());
	}

	@Test
	public void aFullServerIsRefusedWithoutARoleOnIt() throws Exception {
		MainActivity activity = Start.launch();
		Start.pickServer(activity, 3);
		// Server 3 is full and this account has no role on it, so Enter is refused and the button
		// stays available.
		activity.findViewById(R.id.enter).performClick();
		assertTrue(shownAlert().startsWith("抱歉，您所选择的服务器已经爆满！"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.enter).getVisibility());
	}

	@Test
	public void aRefusedLoginLeavesTheHomeScreenIdle() throws Exception {
		// The refused id is set before launch here; the account kept in storage is not removed.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "refused");
		final MainActivity activity = Start.launch();
		Start.pickServer(activity, 2);
		activity.findViewById(R.id.enter).performClick();
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				// Enter becoming visible again shows the login has ended and the home screen is
				// idle.
				return activity.findViewById(R.id.enter).getVisibility() == View.VISIBLE;
			}
		});
		assertFalse(GameContext.getInstance().getCurrentPanel() instanceof CastlePanel);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	private static String shownAlert() {
		// Reads only the latest alert, so it must be called right after the action that raises it.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		return shadowOf(alert).getMessage().toString();
	}
}
