package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

/**
 * Picks the gender a player search looks for: the target view shows the choice and keeps its code
 * as tag (0 any, 2 male, 1 female, as in the player's profile).
 */
public final class GenderDialog extends CustomDialog {
	private final TextView target;

	public GenderDialog(TextView target) {
		super("选择性别", 1);
		this.target = target;
	}

	public void showDialog() {
		setButton(0, "男", new Choice(2, "男"));
		setButton(1, "女", new Choice(1, "女"));
		setButton(2, "不限", new Choice(0, ""));
		show();
	}

	@Override
	protected View createView() {
		return null;
	}

	private final class Choice implements View.OnClickListener {
		private final int gender;
		private final String label;

		Choice(int gender, String label) {
			this.gender = gender;
			this.label = label;
		}

		@Override
		public void onClick(View v) {
			ViewUtil.setText(target, label);
			target.setTag(Integer.valueOf(gender));
			dismiss();
		}
	}
}
