package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.cache.ServerTable;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.stub.GameServerStub;
import com.branelia.kf7.stub.Seed;
import com.branelia.kf7.transport.Connection;
import com.branelia.kf7.ui.alert.UpdateDialog;
import com.branelia.kf7.ui.hero.CastlePanel;
import com.branelia.kf7.ui.hero.UserInfoEditPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Collections;

/**
 * Upkeep jobs (A6 new client version, A8 notice of the day, leaving the game, F5 own photo) from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class UpkeepJobsTest {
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
	 * A6: a server that takes no client of this version offers the new one on Enter, and fetches it
	 * meanwhile; the city's badge then offers to install it.
	 */
	@Test
	public void anOutdatedClientIsOfferedTheNewVersion() throws Exception {
		MainActivity activity = Start.launch();
		GameServerStub refusing = new GameServerStub(0,
				Seed.parse("MSG_REQ_HANDSHAKE error 1601 \"client too old\""), null);
		try {
			// the process starts anew against a server of a newer version
			System.setProperty(Connection.ADDRESS_SETTING, refusing.getAddress());
			Field instance = GameServerClient.class.getDeclaredField("instance");
			Field connection = GameServerClient.class.getDeclaredField("connection");
			instance.setAccessible(true);
			connection.setAccessible(true);
			((Connection) connection.get(instance.get(null))).disconnect();
			Start.pickServer(activity, 2);
			activity.findViewById(R.id.enter).performClick();
			Start.waitFor(() -> ShadowDialog.getLatestDialog() != null
					&& ShadowDialog.getLatestDialog().findViewById(R.id.download) != null);
			Dialog update = ShadowDialog.getLatestDialog();
			assertEquals(CacheMgr.textCache.getText(1601),
					((TextView) update.findViewById(R.id.error_msg)).getText().toString());
			update.findViewById(R.id.download).performClick();
			Intent view = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(CacheMgr.levelCache.getText(1001, 1), view.getDataString());
			// the refused connection was closed: Enter again checks the version again
			update.dismiss();
			activity.findViewById(R.id.enter).performClick();
			Start.waitFor(() -> ShadowDialog.getLatestDialog() != update
					&& ShadowDialog.getLatestDialog().findViewById(R.id.download) != null);
		} finally {
			refusing.close();
		}
		// the new version was fetched meanwhile: on a server that still takes this client, the
		// city's badge offers to install it
		System.setProperty(Connection.ADDRESS_SETTING, Start.standIn().getAddress());
		GameServerClient.reconnect();
		Start.closeDialogs();
		activity.findViewById(R.id.enter).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof CastlePanel);
		CastlePanel city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
		assertEquals("请安装", ((TextView) city.findView(R.id.percent)).getText().toString());
		// off the screen's edge
		assertTrue(city.findView(R.id.percent).getLeft() > 0 && city.findView(R.id.downloadFrame).getLeft() > 0);
		city.findView(R.id.downloadFrame).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getData().getPath().endsWith(UpdateDialog.APK_NAME));
	}

	/** A8: the notice of the day (setting 1001, field 7) shows once on entering the game. */
	@Test
	public void theNoticeOfTheDayShowsOnEntering() throws Exception {
		// the city is entered once the notice over it is closed
		Start.enterCity();
		Dialog notice = ShadowDialog.getLatestDialog();
		WebView web = (WebView) ((ViewGroup) notice.findViewById(R.id.body)).getChildAt(0);
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://localhost/kf7/notice"));
		// entering again, the notice of this key is not shown again
		Start.enterCity();
		Dialog loading = ShadowDialog.getLatestDialog();
		Start.waitFor(() -> !loading.isShowing());
		ShadowLooper.idleMainLooper();
		assertSame(loading, ShadowDialog.getLatestDialog());
	}

	/** Leaving the game: the back key in the city asks; the confirm stops the heartbeat and the player signs off. */
	@Test
	public void leavingTheGameSignsOff() throws Exception {
		MainActivity activity = Start.enterCity();
		GameServerStub server = Start.standIn();
		int before = Collections.frequency(server.getReceived(), MessageType.MSG_REQ_SIGN);
		activity.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		assertTrue(activity.isFinishing());
		Start.waitFor(() -> Collections.frequency(server.getReceived(),
				MessageType.MSG_REQ_SIGN) == before + 1);
	}

	/**
	 * F5: the profile's icon offers the player's own photo: picked from the gallery, cropped,
	 * uploaded and saved as the next version of his icon.
	 */
	@Test
	public void anOwnPhotoBecomesTheAvatar() throws Exception {
		MainActivity activity = Start.enterCity();
		((CastlePanel) GameContext.getInstance().getCurrentPanel()).findView(R.id.icon).performClick();
		GameContext.getInstance().getCurrentPanel().findView(R.id.editBtn).performClick();
		UserInfoEditPage edit = (UserInfoEditPage) GameContext.getInstance().getCurrentPanel();
		edit.findView(R.id.iconLayout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
		Dialog page = ShadowDialog.getLatestDialog();
		page.findViewById(R.id.btn1).performClick();
		Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent()
				.putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
		Start.waitFor(() -> page.findViewById(R.id.btn2).getVisibility() == View.VISIBLE);
		page.findViewById(R.id.btn2).performClick();
		// the seed's player has his own photo as version 1200
		Start.waitFor(() -> GameSession.player.getStatValue().intValue() == 1201);
		assertTrue(GameContext.getInstance().getFileCache().getFile("10001_1201.png").exists());
	}
}
