package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.MyFiefScreen;
import com.branelia.kf7.ui.hero.CastlePanel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The world map and war jobs (area D) from the main city, against the stand-in game server.
 */
@RunWith(RobolectricTestRunner.class)
public class WorldJobsTest {
	private MainActivity activity;
	private CastlePanel city;

	@Before
	public void enterTheGame() throws Exception {
		activity = Start.enterCity();
		city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
	}

	/** D1: the attack button opens the player's fiefs over the world map. */
	@Test
	public void attackOpensMyFiefsOverTheWorldMap() {
		MyFiefScreen fiefs = openFiefs();
		ViewGroup list = (ViewGroup) activity.findViewById(R.id.myFiefScroll);
		// the main city and the gold mine of the seed; the mine is named by its kind
		assertEquals(2, list.getChildCount());
		assertEquals("金矿", ((TextView) list.getChildAt(1).findViewById(R.id.fiefName)).getText().toString());
		list.getChildAt(1).performClick();
		fiefs.findView(R.id.homeBt).performClick();
		assertEquals(city, GameContext.getInstance().getCurrentPanel());
	}

	private MyFiefScreen openFiefs() {
		city.findView(R.id.attackBt).performClick();
		Start.waitFor(() -> GameContext.getInstance().getCurrentPanel() instanceof MyFiefScreen);
		return (MyFiefScreen) GameContext.getInstance().getCurrentPanel();
	}
}
