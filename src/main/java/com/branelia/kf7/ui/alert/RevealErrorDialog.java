package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.SiegeState;

/**
 * The server refused to reveal a god-soldier card (error 1028, DrawCardTask): the siege's cards
 * can no more be bought, as its war is no longer waiting.
 */
public final class RevealErrorDialog extends CustomDialog {

	public RevealErrorDialog(SiegeState siege) {
		super("揭牌失败", 0);
		((TextView) findViewInContent(R.id.desc)).setText(siege.getCityTitle() + "已无法购买神兵");
		setButton(0, "确定", closeListener);
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_common_custom, dialogView);
	}
}
