package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

/**
 * A notice of an action the player cannot pay for: its text, with "充值" (to the recharge page)
 * and "关闭".
 */
public final class ActionDialog extends CustomDialog {

	public ActionDialog(String title, String msg) {
		super(title, 1);
		ViewUtil.setRichText(dialogView, R.id.desc, msg);
		setButton(0, "充值", new ActionClickListener2(this));
		setButton(1, "关闭", closeListener);
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.scroll_text, dialogView);
	}
}
