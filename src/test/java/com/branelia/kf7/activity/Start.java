package com.branelia.kf7.activity;

import static org.junit.Assert.fail;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.ServerTable;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.stub.GameServerStub;
import com.branelia.kf7.stub.Seed;
import com.branelia.kf7.transport.Connection;
import com.branelia.kf7.ui.hero.CastlePanel;
import com.branelia.kf7.ui.map.FiefMapView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * What the start tests share: the stand-in game server, one for the whole run as the client
 * keeps one connection for the process, and MainActivity driven under Robolectric.
 */
final class Start {
	private static GameServerStub server;

	private Start() {
	}

	static synchronized GameServerStub standIn() throws IOException {
		if (server == null) {
			server = new GameServerStub(0, Seed.load(Paths.get(GameServerStub.SEED_FILE)), null);
		}
		return server;
	}

	/**
	 * The launcher, once its server check is done and the home screen is idle.
	 */
	static MainActivity launch() throws Exception {
		// a start anew in the same test: the earlier city's tasks due within its first seconds run first
		ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
		System.setProperty(Connection.ADDRESS_SETTING, standIn().getAddress());
		// a new process's hero store: a login merges its heroes into what the store holds, and the
		// tests share one process, so a general an earlier test brought would stay
		com.branelia.kf7.cache.GameSession.cityStore = new com.branelia.kf7.cache.HeroEntryManager();
		// the device has room: no storage warning at the end of the loading
		ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 100000, 100000, 100000);
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// the client keeps its connection across tests: it is pointed at this stand-in anew (the
		// handshake reads the server's key from this activity's assets)
		GameServerClient.reconnect();
		waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return activity.findViewById(R.id.enter).getVisibility() == View.VISIBLE;
			}
		});
		return activity;
	}

	/**
	 * The launcher, then server 2 picked and Enter tapped: the main city once the login and the
	 * loading are done.
	 */
	static MainActivity enterCity() throws Exception {
		return enterCity(2);
	}

	/**
	 * The main city of the player on the server of that rank.
	 */
	static MainActivity enterCity(int server) throws Exception {
		CacheMgr.serverInfoCache = new ServerTable();
		GameContext.serverId = 0;
		MainActivity activity = launch();
		String shown = notices().getString("NOTICEKEY", "");
		pickServer(activity, server);
		activity.findViewById(R.id.enter).performClick();
		waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return GameContext.getInstance().getCurrentPanel() instanceof CastlePanel;
			}
		});
		if (!shown.equals(GameContext.noticeKey)) {
			// the notice of the day comes over the city, once on this device: the player closes it
			waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.body) != null));
			ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.body) != null).forEach(d -> d.dismiss());
		}
		return activity;
	}

	/**
	 * The main city of the account the server knows this device identity by (the device's
	 * ANDROID_ID, which the login sends), on server 2.
	 */
	static MainActivity enterCityAs(String identity) throws Exception {
		android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID, identity);
		return enterCity();
	}

	/**
	 * The title of the result of a reply (GameActivity.showResult: the list of what it gave), once
	 * it shows; the list is closed.
	 */
	static String resultTitle() {
		Dialog[] shown = new Dialog[1];
		waitFor(() -> {
			shown[0] = ShadowDialog.getLatestDialog();
			return shown[0] != null && shown[0].isShowing() && shown[0].findViewById(R.id.items) != null;
		});
		shown[0].dismiss();
		return ((android.widget.TextView) shown[0].findViewById(R.id.title)).getText().toString();
	}

	/**
	 * Where NoticeChecker keeps the key of the notice last shown.
	 */
	static android.content.SharedPreferences notices() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.branelia.kf7.sharedPreferences", 0);
	}

	/**
	 * Closes the dialogs a test left open: the dialog kit keeps the open ones across tests, and a
	 * later one that closes the others would reach into a finished test's window.
	 */
	static void closeDialogs() {
		for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			dialog.dismiss();
		}
	}

	/**
	 * The text as it shows, each image in it written as [its name]: "#money#50" shows as
	 * "[money]50".
	 */
	static String shown(CharSequence text) {
		StringBuilder sb = new StringBuilder(text);
		if (text instanceof Spanned) {
			Spanned spanned = (Spanned) text;
			ImageSpan[] images = spanned.getSpans(0, text.length(), ImageSpan.class);
			Arrays.sort(images, (a, b) -> spanned.getSpanStart(a) - spanned.getSpanStart(b));
			// from the last image back, so that the places of the others hold
			for (int i = images.length - 1; i >= 0; i--) {
				sb.replace(spanned.getSpanStart(images[i]), spanned.getSpanEnd(images[i]),
						"[" + images[i].getSource() + "]");
			}
		}
		return sb.toString();
	}

	/**
	 * Picks the server of that rank in the home screen's list, as a tap on its row does.
	 */
	static void pickServer(MainActivity activity, int rank) {
		activity.findViewById(R.id.serverChooseLayout).performClick();
		ListView list = (ListView) activity.findViewById(R.id.listView);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (((android.widget.TextView) row.findViewById(R.id.serverId)).getText().toString()
					.equals(rank + "区")) {
				row.performClick();
				return;
			}
		}
		fail("no server " + rank);
	}

	/** Where the player's gold mine stands (its row in the fief list is named 金矿). */
	static final long GOLD_MINE = (29010L << 32) | 9980;

	/**
	 * Centres the world map on a position as the player does: a tap on the gold mine's row of
	 * the fief list centres the map on the mine, then the finger drags the map there, a stroke
	 * across it at a time (the map follows the finger, a map unit per 3 pixels at scale 1).
	 */
	static void dragMapTo(long position) {
		ViewGroup list = (ViewGroup) GameContext.getInstance().findViewById(R.id.myFiefScroll);
		View[] mine = new View[1];
		waitFor(() -> {
			for (int i = 0; list != null && i < list.getChildCount(); i++) {
				if (((TextView) list.getChildAt(i).findViewById(R.id.fiefName)).getText().toString().equals("金矿")) {
					mine[0] = list.getChildAt(i);
				}
			}
			return mine[0] != null;
		});
		mine[0].performClick();
		FiefMapView map = GameContext.getInstance().getMapView();
		// the map is on the screen once a frame has drawn it
		waitFor(() -> {
			ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
			return map.getWidth() > 0;
		});
		float unit = 3 * GameContext.scale, x = map.getWidth() / 2f, y = map.getHeight() / 2f;
		int dx = (int) (position >> 32) - (int) (GOLD_MINE >> 32), dy = (int) position - (int) GOLD_MINE;
		while (dx != 0 || dy != 0) {
			int sx = Math.max(-(int) (x / unit), Math.min((int) (x / unit), dx));
			int sy = Math.max(-(int) (y / unit), Math.min((int) (y / unit), dy));
			if (Math.abs(sx) < 5 && Math.abs(sy) < 5) {
				// a stroke this short is a tap: past the place, then back
				sx += sx < 0 ? -5 : 5;
			}
			// the finger goes west to bring the east in, south to bring the north in
			long now = SystemClock.uptimeMillis();
			int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
			for (int i = 0; i < 3; i++) {
				float side = i == 0 ? 0.5f : -0.5f;
				MotionEvent e = MotionEvent.obtain(now, now, actions[i], x + side * sx * unit, y - side * sy * unit, 0);
				map.dispatchTouchEvent(e);
				e.recycle();
			}
			dx -= sx;
			dy -= sy;
		}
	}

	/**
	 * Runs the tasks posted to the UI thread until the condition holds; 20 s at most.
	 */
	/** Whether the view shows whole inside its dialog's window, off its edges and not squeezed. */
	static boolean fitsIn(android.view.View view, android.app.Dialog dialog) {
		waitFor(() -> view.getWidth() > 0);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		int width = view.getWidth();
		view.measure(0, 0);
		return at[0] > 0 && at[0] + width < dialog.getWindow().getDecorView().getWidth()
				&& view.getMeasuredWidth() <= width;
	}

	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
