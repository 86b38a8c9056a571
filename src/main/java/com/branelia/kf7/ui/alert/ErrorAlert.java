package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.ViewUtil;

/**
 * Tells that a recovery step failed by itself; OK runs the callback, if any, and leads to the
 * manual verification (FindPasswordDialog mode 2), which returns to where fromLogin says.
 */
public final class ErrorAlert extends CustomDialog implements View.OnClickListener {
	private final Callback onOk;
	private final boolean fromLogin;

	public ErrorAlert(String title, String msg, Callback onOk, boolean fromLogin) {
		super(title, 0);
		this.onOk = onOk;
		this.fromLogin = fromLogin;
		ViewUtil.setRichText(contentView, msg);
		setButton(0, "确定", this);
	}

	@Override
	public final void onClick(View v) {
		dismiss();
		if (onOk != null) {
			onOk.invoke();
		}
		new FindPasswordDialog(2, fromLogin).show();
	}

	@Override
	protected final View createView() {
		return new TextView(engine.getContext());
	}
}
