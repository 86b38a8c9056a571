package com.branelia.kf7.ui.alert;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.core.GameContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the pop-up windows: shows a content view in a borderless Dialog over the game. A
 * dialog built with closeOther closes the other such pop-ups still open when it shows; one built
 * without it stays (the level-up under its image, LevelUpDialog).
 */
public abstract class BaseDialog {
	private static final List<BaseDialog> openDialogs = new ArrayList<BaseDialog>();

	public GameActivity engine = GameContext.getInstance();
	protected Dialog dialog;
	/** Whether the close frame shows its description line (closeDesc). */
	protected boolean hasCloseDesc;
	private final boolean closeOther;
	private View shownView;

	public BaseDialog() {
		this(false);
	}

	public BaseDialog(boolean closeOther) {
		this.closeOther = closeOther;
		dialog = new Dialog(engine.getContext(), R.style.dialog);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (!dialog.isShowing()) {
					openDialogs.remove(BaseDialog.this);
				}
			}
		});
	}

	/**
	 * Hook for subclasses to get their data ready before they fill the view.
	 */
	protected void prepare() {
	}

	protected void show(View content) {
		if (closeOther) {
			for (BaseDialog other : new ArrayList<BaseDialog>(openDialogs)) {
				if (other != this && other.closeOther) {
					other.dismiss();
				}
			}
		}
		if (shownView != content) {
			dialog.setContentView(content);
			shownView = content;
		}
		dialog.show();
		openDialogs.remove(this);
		openDialogs.add(this);
	}

	/**
	 * Ends the dialog without running its cancel listener.
	 */
	public void dismiss() {
		openDialogs.remove(this);
		dialog.dismiss();
	}

	/**
	 * The player closes the dialog, as with the back key: the cancel listener runs, then the
	 * dialog ends.
	 */
	public void close() {
		openDialogs.remove(this);
		dialog.cancel();
		onClose();
	}

	/**
	 * What follows when the player closes the dialog (close); nothing here.
	 */
	protected void onClose() {
	}

	/**
	 * Takes the dialog off the screen; a later show brings it back as it was.
	 */
	public void hide() {
		dialog.hide();
	}
}
