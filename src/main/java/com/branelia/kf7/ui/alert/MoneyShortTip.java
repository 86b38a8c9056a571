package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

/**
 * Tells the player that the money (金币) does not cover the price; its one button only closes it.
 */
public final class MoneyShortTip extends CustomDialog {

	public MoneyShortTip() {
		super("金币不足", 1);
		ViewUtil.setText(dialogView, R.id.msg, "您的金币不足,请先积攒金币");
		ViewUtil.hideChild(dialogView, R.id.confirm);
		setButton(0, "确定", closeListener);
	}

	public final void open() {
		show();
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.setoff_confirm);
	}
}
