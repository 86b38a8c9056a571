/*
 * Warns that the player lacks horns (喇叭) and should buy them in the shop. Button 0 dismisses the
 * dialog and opens the shop, and button 1 closes it.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

public final class HornShortageDialog extends CustomDialog {

	public HornShortageDialog() {
		super("", 0);
	}
	
	@Override
	public void show() {
		// The message is HTML whose font color is resolved from the k7_color6 resource on every
		// show.
		ViewUtil.setRichText(contentView, R.id.msg1, "<font color='" + engine.getColorString(R.color.k7_color6)
				+ "'>你的【喇叭】数量不足，请先去商店购买</font>");
		setButton(0, "", new HornShortageClickListener(this));
		setButton(1, "", closeListener);
		super.show();
	}

	@Override
	public View createView() {
		return engine.inflate(R.layout.alert_toplant,(ViewGroup) dialogView.findViewById(R.id.content));
	}

}
