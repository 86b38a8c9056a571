package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.ui.hero.CastlePanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The jobs of a novice (the seed's account "novice": level 5, VIP 0, no city): the novice relief
 * (B11) and the recharge prompts (G5), from the main city, against the stand-in game server.
 */
@RunWith(RobolectricTestRunner.class)
public class NoviceJobsTest {
	@After
	public void closeDialogs() {
		Start.closeDialogs();
	}

	private MainActivity activity;
	private CastlePanel city;

	@Before
	public void enterTheGame() throws Exception {
		activity = Start.enterCityAs("novice");
		city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
	}

	/**
	 * B11: the relief helper blinks; a tap claims the relief, and the helper goes; the city's
	 * header shows the money it brought.
	 */
	@Test
	public void theNoviceClaimsTheRelief() throws Exception {
		assertEquals(5, GameSession.player.getLevel());
		View helper = city.findView(R.id.noviceHelp);
		assertEquals(View.VISIBLE, helper.getVisibility());
		assertEquals(View.VISIBLE, helper.findViewById(R.id.finishImg).getVisibility());
		int finished = sent(MessageType.MSG_REQ_REWARD);
		helper.performClick();
		Start.waitFor(() -> helper.getVisibility() != View.VISIBLE);
		assertEquals(finished + 1, sent(MessageType.MSG_REQ_REWARD));
		assertNull(GameSession.getFirstTask());
		assertEquals("1000", ((TextView) city.findView(R.id.money)).getText().toString());
	}

	/**
	 * G5: below level 10 and without VIP, the attack button offers a recharge instead of the
	 * world map; the payment service, a stand-in, leaves it unpaid.
	 */
	@Test
	public void theAttackButtonOffersARecharge() throws Exception {
		city.findView(R.id.attackBt).performClick();
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, prompt.findViewById(R.id.hint).getVisibility());
		prompt.findViewById(R.id.recharge).performClick();
		assertFalse(prompt.isShowing());
		Start.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ItemJobsTest.message().startsWith("充值失败"));
		assertEquals(city, GameContext.getInstance().getCurrentPanel());
	}

	/** B14: the main city's weak state counts down over the city; its dialog lifts it. */
	@Test
	public void theMainCitysWeakStateIsLifted() throws Exception {
		View weak = city.findView(R.id.weakLayout);
		assertEquals(View.VISIBLE, weak.getVisibility());
		// the two hours the server gives, less the seconds since
		assertTrue(((TextView) city.findView(R.id.weakTime)).getText().toString().matches("虚弱状态还剩[12]小时.*"));
		int lifts = sent(MessageType.MSG_REQ_WEAK_REMOVE);
		weak.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("虚弱状态", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		dialog.findViewById(R.id.btn1).performClick();
		Start.waitFor(() -> weak.getVisibility() == View.GONE);
		assertFalse(dialog.isShowing());
		assertEquals(lifts + 1, sent(MessageType.MSG_REQ_WEAK_REMOVE));
	}

	private static int sent(MessageType type) throws Exception {
		int n = 0;
		for (MessageType t : Start.standIn().getReceived()) {
			if (t == type) {
				n++;
			}
		}
		return n;
	}
}
