package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.hero.CastlePanel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Account, notice and ranking jobs (A4-A8, E5-E8, H1, H3) from the main city.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAndRankJobsTest {
	private MainActivity activity;
	private CastlePanel city;

	@Before
	public void enterTheGame() throws Exception {
		activity = Start.enterCity();
		city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
	}

	/** A7: the city's "more" menu asks before quitting; confirm ends the activity. */
	@Test
	public void quitTheGame() {
		city.findView(R.id.moreBt).performClick();
		clickButton(activity.getWindow().getDecorView(), "退出游戏");
		Dialog quit = ShadowDialog.getLatestDialog();
		assertEquals("退出游戏", ((TextView) quit.findViewById(R.id.title)).getText().toString());
		quit.findViewById(R.id.btn2).performClick();
		assertFalse(quit.isShowing());
		assertFalse(activity.isFinishing());
		clickButton(activity.getWindow().getDecorView(), "退出游戏");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		assertTrue(activity.isFinishing());
	}

	/** Taps the first button under the view that carries this text. */
	static void clickButton(View root, String text) {
		View button = find(root, text);
		assertTrue("no button " + text, button != null);
		button.performClick();
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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
