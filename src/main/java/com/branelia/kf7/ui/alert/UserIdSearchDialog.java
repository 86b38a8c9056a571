/*
 * Dialog with an id field plus search and close buttons. The search listener reads idInput
 * directly.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.EditText;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;

public final class UserIdSearchDialog extends CustomDialog {
	protected EditText idInput;

	public UserIdSearchDialog() {
		super("按玩家查找", 0);
		setButton(1, "查找",
				searchClickListener);
		setButton(2, "关闭",
				closeListener);
		idInput = (EditText) dialogView.findViewById(R.id.id);
	}

	@Override
	public View createView() {
		return GameContext.getInstance().inflate(
				R.layout.alert_search_userid, dialogView);
	}

	/**
	 * Field initializers run before the constructor body, so setButton receives this listener
	 * non-null.
	 */
	private View.OnClickListener searchClickListener = new UserIdSearchClickListener(this);
}
