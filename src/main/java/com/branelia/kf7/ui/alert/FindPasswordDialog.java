package com.branelia.kf7.ui.alert;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.MailDialog;

/**
 * Recovers an account: mode 0 sends a verification code to the account's e-mail (its suffixes
 * offered as it is typed: MailDialog), mode 1 to its phone (FindPasswordTask); mode 2 takes the
 * code and verifies it (VerifyTask). fromLogin: opened
 * from within the game, so that the end steps back instead of entering anew.
 */
public final class FindPasswordDialog extends CustomDialog implements View.OnClickListener {
	private static final String[] TITLES = { "邮箱找回", "手机找回", "验证码找回" };
	private static final String[] HINTS = { "请输入帐号绑定的邮箱", "请输入帐号绑定的手机号码", "请输入收到的验证码" };

	final int mode;
	final boolean fromLogin;
	/** The e-mail address or phone number the code is sent to (modes 0 and 1). */
	String contact;
	/** The verification code typed in mode 2. */
	String userName;
	/** The account the recovery found. */
	int userId;
	/** Where FindPasswordTask keeps that account for the verification (TEMPUSERID). */
	final SharedPreferences prefs;
	private final EditText input;

	public FindPasswordDialog(int mode, boolean fromLogin) {
		super(TITLES[mode], 0);
		this.mode = mode;
		this.fromLogin = fromLogin;
		prefs = engine.getContext().getSharedPreferences("com.branelia.kf7.tempUserId", 0);
		((TextView) contentView.findViewById(R.id.desc)).setText(HINTS[mode]);
		input = (EditText) contentView.findViewById(R.id.input);
		if (mode == 0) {
			new MailDialog(input, (ListView) contentView.findViewById(R.id.suffixList));
		}
		setButton(0, mode == 2 ? "验证" : "获取验证码", this);
		setButton(1, "取消", closeListener);
	}

	/**
	 * What runs once the account is recovered: back to where the recovery was opened from.
	 */
	static Callback getListener(FindPasswordDialog owner) {
		return new ReturnHomeCallback(owner);
	}

	@Override
	public final void onClick(View v) {
		String text = input.getText().toString().trim();
		if (text.length() == 0) {
			engine.alert(HINTS[mode]);
		} else if (mode == 2) {
			userName = text;
			new VerifyTask(this).start2();
		} else {
			contact = text;
			new FindPasswordTask(this).start2();
		}
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.alert_find_password);
	}
}
