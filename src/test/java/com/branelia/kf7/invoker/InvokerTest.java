/*
 * Drives Invoker.start2 through a Call whose run either throws a GameException carrying a server
 * text or returns normally. start2 shows a loading dialog at once and the outcome arrives later.
 * The helpers poll: they sleep, idle the main looper to deliver queued work, and stop when
 * onSuccess has set the flag or a message box other than the loading view has appeared. Each test
 * then reads that flag or the box's text.
 */
package com.branelia.kf7.invoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * A server call through Invoker.start2(): the loading view, then onSuccess, or the error alert.
 */
@RunWith(RobolectricTestRunner.class)
public class InvokerTest {

	/** A call that fails with the server's error text, or succeeds when there is none. */
	private static final class Call extends Invoker {
		/**
		 * When this is null, run returns normally and the call succeeds.
		 */
		private final String serverError;
		/**
		 * The prefix of the error alert; when it is null, the alert shows the server text alone.
		 */
		private final String failMessage;
		/**
		 * volatile, so a write made on any thread is seen by the polling loop in awaitOutcome.
		 */
		volatile boolean succeeded;

		Call(String serverError, String failMessage) {
			this.serverError = serverError;
			this.failMessage = failMessage;
		}

		@Override
		protected void run() throws GameException {
			if (serverError != null) {
				// The exception's text is joined after the fail message with a newline: "加速失败："
				// and "金币不足" give "加速失败：\n金币不足".
				throw new GameException(serverError);
			}
		}

		@Override
		protected void onSuccess() {
			succeeded = true;
		}

		@Override
		protected String getFailMessage() {
			return failMessage;
		}

		@Override
		protected String getLoadingMessage() {
			return "正在加速";
		}
	}

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GameContext.setInstance(new GameActivity(activity));
	}

	/** The message box last shown, the loading view aside; null when there is none. */
	private static AlertDialog messageBox() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// ProgressDialog is an AlertDialog subclass, so without this filter the loading view would
		// count as the outcome and end the wait at once.
		return dialog instanceof ProgressDialog ? null : dialog;
	}

	/** Runs the main looper until the worker thread has handed back its outcome. */
	private static void awaitOutcome(Call call) throws InterruptedException {
		// There are at most 500 rounds of 10 ms, about 5 s. The loop stops early on either outcome
		// and returns quietly on timeout, leaving the failure to the caller's assertions.
		for (int i = 0; i < 500 && !call.succeeded && messageBox() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static String alertText(Call call) throws InterruptedException {
		call.start2();
		awaitOutcome(call);
		return shadowOf(messageBox()).getMessage().toString();
	}

	@Test
	public void successRunsOnSuccessAndHidesTheLoadingView() throws InterruptedException {
		Call call = new Call(null, "加速失败：");
		call.start2();
		// This is read right after start2 and before the looper is idled, so it is the loading
		// view.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());

		awaitOutcome(call);
		assertTrue(call.succeeded);
		assertFalse(loading.isShowing());
		assertNull(messageBox());
	}

	@Test
	public void errorShowsTheFailMessageJoinedToTheServerText() throws InterruptedException {
		Call call = new Call("金币不足", "加速失败：");
		assertEquals("加速失败：\n金币不足", alertText(call));
		assertFalse(call.succeeded);
	}

	@Test
	public void errorWithoutFailMessageShowsTheServerTextAlone() throws InterruptedException {
		// With no fail message there is neither a prefix nor a newline before the server text.
		assertEquals("金币不足", alertText(new Call("金币不足", null)));
	}
}
