package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.heroui.CustomDialog;

/**
 * Account recovery dialog: mode 0 by mail, 1 by phone, 2 by verification code.
 * It tells the player where the recovery goes; embeded is kept for the caller's page.
 */
public final class RetrieveAccountDialog extends CustomDialog {

	private static final String[] HINTS = { "请通过绑定的邮箱找回帐号", "请通过绑定的手机找回帐号",
			"请输入收到的验证码找回帐号" };

	final int mode;
	final boolean embeded;

	public RetrieveAccountDialog(int mode, boolean embeded) {
		super("找回账号", 0);
		setupRightTopClose();
		this.mode = mode;
		this.embeded = embeded;
		((TextView) contentView).setText(HINTS[mode < 0 || mode >= HINTS.length ? 0 : mode]);
	}

	@Override
	protected View createView() {
		return new TextView(engine.getActivity());
	}
}
