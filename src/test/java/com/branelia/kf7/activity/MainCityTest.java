package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.hero.CastlePanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main city the login leads to (jobs B1 and B2), against the stand-in game server.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class MainCityTest {
	private MainActivity activity;
	private CastlePanel city;

	@Before
	public void enterTheGame() throws Exception {
		activity = Start.enterCity();
		city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
	}

	/** Dialogs still open go, so that no later test's dialog closes them without their activity. */
	@After
	public void closeDialogs() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			dialog.dismiss();
		}
	}

	@Test
	public void showsThePlayerAndTheCity() {
		assertEquals(GameSession.player.getInfoText(), text(R.id.name));
		assertEquals(String.valueOf(GameSession.player.getMoney()), text(R.id.money));
		assertEquals("坐标 29000,9975", text(R.id.position));
		// the fiefs beside the main city, once their cards came, against the room the city has
		Start.waitFor(() -> "资源点 3/5".equals(text(R.id.fiefCount)));
		// not weak: no countdown
		assertEquals(View.GONE, city.findView(R.id.weakLayout).getVisibility());
	}

	@Test
	public void draggingPansTheMapButNotPastItsEdge() {
		View bg = activity.findViewById(R.id.bg);
		int x = ((AbsoluteLayout.LayoutParams) bg.getLayoutParams()).x;
		touch(MotionEvent.ACTION_DOWN, 100, 300);
		touch(MotionEvent.ACTION_MOVE, 160, 300);
		assertEquals(Math.min(0, x + 60), ((AbsoluteLayout.LayoutParams) bg.getLayoutParams()).x);
		touch(MotionEvent.ACTION_MOVE, 2000, 300);
		touch(MotionEvent.ACTION_UP, 2000, 300);
		assertEquals(0, ((AbsoluteLayout.LayoutParams) bg.getLayoutParams()).x);
		// no building was tapped
		assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * B1: the account "settler", whose main city is not placed yet, enters: the city is laid down
	 * at the map unit of the device's place (116.5°, 40° in 4-arc-second units), which it shows.
	 * A9: entering, the game reports the city of the device's grid (city_grid.csv: city 1, of
	 * level 2), whose level the player takes.
	 */
	@Test
	public void aMainCityNotPlacedIsLaidDownWhereTheDeviceIs() throws Exception {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLongitude(116.5);
		here.setLatitude(40.0);
		Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Shadows.shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		// a device that keeps no account: the login authenticates its identity
		GameContext.getInstance().getStorage().remove(GameContext.accountKey);
		Start.enterCityAs("settler");
		city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
		Start.waitFor(() -> "坐标 104850,36000".equals(text(R.id.position)));
		assertEquals(10, GameSession.player.getLevel());
		Start.waitFor(() -> GameSession.player.getStoreCount().intValue() == 2);
		assertTrue(Start.standIn().getReceived().contains(MessageType.MSG_REQ_PLAYER_UPDATE));
		// the fief list's refresh (or the heartbeat's data update) brings the city's fief record, his,
		// which an attack from it (出征 → 占领) sends troops from
		city.findView(R.id.attackBt).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof com.branelia.kf7.ui.MyFiefScreen);
		GameContext.getInstance().getCurrentPanel().findView(R.id.refreshBt).performClick();
		Start.waitFor(() -> GameSession.fiefManager.getCard(GameSession.cityInfo.getId()) != null);
		assertEquals(10008, GameSession.fiefManager.getCard(GameSession.cityInfo.getId()).toReport().getOwnerId());
	}

	/** B1: a device south of the equator (150.5°, -34°): the city is laid down at its column too. */
	@Test
	public void aMainCityIsLaidDownWhereADeviceSouthOfTheEquatorIs() throws Exception {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLongitude(150.5);
		here.setLatitude(-34.0);
		Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Shadows.shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		GameContext.getInstance().getStorage().remove(GameContext.accountKey);
		Start.enterCityAs("settler");
		city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
		Start.waitFor(() -> "坐标 135450,-30600".equals(text(R.id.position)));
	}

	private String text(int id) {
		return ((TextView) city.findView(id)).getText().toString();
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.findViewById(R.id.castleUI).dispatchTouchEvent(event);
		event.recycle();
	}
}
