/*
 * Text watcher on the mail dialog input that shows or hides the dialog's suffix view as the user
 * types.
 */
package com.branelia.kf7.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class MailTextWatcher implements TextWatcher {
	final MailDialog owner;

	MailTextWatcher(MailDialog owner) {
		this.owner = owner;
	}

	/**
	 * Net result: the view is hidden when the text is blank or already contains '@', and shown
	 * otherwise. The length-one check shows it on the first typed character, and the '@' test that
	 * follows still decides the final state.
	 */
	@Override
	public final void afterTextChanged(Editable s) {
		String content = s.toString();
		if ((content == null) || (content.trim().length() == 0)) {
			ViewUtil.hide(owner.view);
		} else {
			if ((s.length() == 1) && (ViewUtil.isGone(owner.view))) {
				ViewUtil.show(owner.view);
			}
			if(s.toString().contains("@"))
				ViewUtil.hide(owner.view);
			else 
				ViewUtil.show(owner.view);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
