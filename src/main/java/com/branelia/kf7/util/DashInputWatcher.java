/*
 * Adds a dash as a phone number is typed into the owner's input field, so typing 13812345678
 * becomes 138-1234-5678.
 */
package com.branelia.kf7.util;

import android.text.Editable;
import android.text.TextWatcher;

final class DashInputWatcher implements TextWatcher{
	final PhoneInput owner;
	DashInputWatcher(PhoneInput owner){
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	//输入到第3位和第8位时自动补"-"
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only growth (more characters inserted than removed) adds a dash, so deleting back over a
		// dash does not add it again. A rewritten value has length 4 or 9, which matches neither
		// check.
		if(before<count){
			String str = s.toString();
			StringBuffer numStr = new StringBuffer(str);
			if(str.length()==3){
				numStr.append("-");
				ViewUtil.setText(owner.input, numStr.toString());
			}

			if(str.length()==8){
				numStr.append("-");
				ViewUtil.setText(owner.input, numStr.toString());
			}

		}
	}

}
