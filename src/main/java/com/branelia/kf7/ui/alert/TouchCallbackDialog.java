/*
 * A dialog in the dialog style that runs a callback whenever a finger lifts on a touch that no
 * child view consumed.
 */
package com.branelia.kf7.ui.alert;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

import com.branelia.kf7.R;
import com.branelia.kf7.task.Callback;

public final class TouchCallbackDialog extends Dialog {
	protected Callback callback;

	public TouchCallbackDialog(Context context, Callback callback) {
		super(context, R.style.dialog);
		this.callback = callback;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The callback must be non-null. The base handling still runs afterward, so the
			// dialog's default touch behavior is kept.
			callback.invoke();
		}
		return super.onTouchEvent(event);
	}
}
