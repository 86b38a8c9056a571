/*
 * Checks the dialog shell through a small subclass, and the confirm dialog built on that shell,
 * under Robolectric. Before each test a GameActivity over a built Activity becomes the GameContext
 * instance, so every dialog is made after that. The tests then click views with performClick and
 * check whether the latest dialog is still showing.
 */
package com.branelia.kf7.heroui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.alert.ConfirmDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dialog shell every pop-up stands on, and the confirm dialog built on it.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {

	/**
	 * The smallest concrete dialog: it passes a title and 0 to the shell and gives its body
	 * through createView.
	 */
	static final class NoteDialog extends CustomDialog {
		NoteDialog() {
			super("提示", 0);
		}

		protected View createView() {
			// The context comes from the shell's engine field; startGame has set GameContext
			// before any dialog here is created.
			TextView text = new TextView(engine.getContext());
			text.setText("城池已升级");
			return text;
		}
	}

	@Before
	public void startGame() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GameContext.setInstance(new GameActivity(activity));
	}

	@Test
	public void closesThroughItsCloseFrame() {
		NoteDialog note = new NoteDialog();
		// The close frame is set up before show and checked to be visible once the dialog is
		// showing.
		note.setupCloseButton();
		note.show();
		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown.isShowing());
		assertEquals(View.VISIBLE, note.dialogView.findViewById(R.id.closeFrame).getVisibility());

		note.dialogView.findViewById(R.id.close).performClick();
		// The click must dismiss the same Dialog object that getLatestDialog returned right after
		// show.
		assertFalse(shown.isShowing());

		// a button replaces the close frame; a two-character label is spread
		NoteDialog choice = new NoteDialog();
		choice.setupCloseButton();
		// Slot 0 gets the shell's closeListener; the label is spread, so "确定" reads back as "确  定"
		// with two spaces between its characters.
		Button ok = (Button) choice.setButton(0, "确定", choice.closeListener);
		assertEquals(View.GONE, choice.dialogView.findViewById(R.id.closeFrame).getVisibility());
		assertEquals("确  定", ok.getText().toString());

		// the top-right close closes too
		choice.setupRightTopClose();
		// The dialog is shown only after its top-right close is set up, so getLatestDialog below
		// returns this dialog and not the first one.
		choice.show();
		choice.dialogView.findViewById(R.id.rtClose).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void confirmRunsCallbackAndCancelOnlyCloses() {
		// The count sits in a one-element array so the anonymous Callback can raise it and the
		// test can read it.
		final int[] confirmed = {0};
		Callback onConfirm = new Callback() {
			public void invoke() {
				confirmed[0]++;
			}
		};
		ConfirmDialog confirm = new ConfirmDialog();
		confirm.showConfirm("确定要出征吗?", onConfirm);
		assertEquals("确定要出征吗?",
				((TextView) confirm.dialogView.findViewById(R.id.msg)).getText().toString());
		confirm.getConfirmButton().performClick();
		assertEquals(1, confirmed[0]);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		ConfirmDialog cancel = new ConfirmDialog();
		cancel.showConfirm("确定要出征吗?", onConfirm);
		// btn3 closes the dialog. The count stays 1 from the earlier confirm, so cancelling does
		// not run the callback.
		cancel.dialogView.findViewById(R.id.btn3).performClick();
		assertEquals(1, confirmed[0]);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
