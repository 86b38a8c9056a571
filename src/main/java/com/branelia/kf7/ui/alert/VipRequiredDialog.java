/*
 * Tells the player that VIP users can be attacked only by a VIP and points to recharging. Button 0
 * leads to the VIP member list, and a top-right close is added.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

public final class VipRequiredDialog extends CustomDialog {

	public VipRequiredDialog() {
		super("", 0, false);
		setupRightTopClose();
		setButton(0,"",new VipRequiredClick(this));
		ViewUtil.setText(contentView, R.id.desc, "很抱歉，你不是VIP用户，不能向VIP用户发起进攻。<br/><br/>充值后立刻成为VIP用户，您就可以肆意掠夺、大杀四方，更有精兵猛将前来效命，助你平定天下！");
	}

	@Override
	protected final View createView() {
		return this.engine.inflate(R.layout.alert_common_custom,
				this.dialogView);
	}

	@Override
	public final void show() {
		super.show();
	}
}
