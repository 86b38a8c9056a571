package com.branelia.kf7.util;

import android.widget.EditText;
import android.widget.ListView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;

import java.util.Arrays;

/**
 * The e-mail box of a dialog (the account recovery by mail, FindPasswordDialog): while the
 * address typed has no '@', the list under it offers the mail suffixes (R.array.mail_suffixes),
 * and a tap on one completes the address (MailSuffixAdapter, MailTextWatcher).
 */
public final class MailDialog {
	final EditText input;
	final ListView view;

	public MailDialog(EditText input, ListView view) {
		this.input = input;
		this.view = view;
		MailSuffixAdapter adapter = new MailSuffixAdapter(this);
		adapter.setItems(Arrays.asList(GameContext.getInstance().getContext().getResources()
				.getStringArray(R.array.mail_suffixes)));
		view.setAdapter(adapter);
		ViewUtil.hide(view);
		input.addTextChangedListener(new MailTextWatcher(this));
	}
}
