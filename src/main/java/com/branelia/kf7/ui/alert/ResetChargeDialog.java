/*
 * Popup telling the player they lack gold for a reset; its recharge button closes the popup and
 * opens the recharge page.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.util.ViewUtil;

public final class ResetChargeDialog extends BaseDialog implements
		View.OnClickListener {
	private ViewGroup panel;

	public ResetChargeDialog() {
		panel = (ViewGroup) engine.inflate(R.layout.alert_reset_charge);
		ViewUtil.setText(panel, R.id.msg, (Object) "元宝不足, 请前往充值!");
		((TextView) panel.findViewById(R.id.recharge)).setOnClickListener(this);
	}

	public final void show() {
		super.show(panel);
	}

	@Override
	public final void onClick(View v) {
		// Dismissed first so the popup is gone before the recharge page appears.
		dismiss();
		new RechargePage().refreshOnShow();
	}
}
