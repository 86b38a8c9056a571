/*
 * Tells the player that their ingot balance is too low. When recharging is enabled, it offers the
 * first configured recharge amount that covers the given cost. Button 0 gets either a recharge
 * listener for that amount or a listener that opens the charge screen, and button 1 closes the
 * dialog.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class GoldShortageDialog extends CustomDialog {

	private int gold;

	public GoldShortageDialog(int gold) {
		super("", 0);
		this.gold = gold;
	}

	@Override
	public void show() {
		ViewUtil.setText(contentView, R.id.msg1, "您的元宝余额不足，请先充值");
		if (GameContext.isRechargeEnabled()) {
			int g = gold;
			// The list must be non-empty, since the default value reads its last element.
			List<Integer> l = com.branelia.pay.ChargeAmounts.getAmounts();
			// smallest recharge amount covering the cost, otherwise the last one
			int amount = l.get(l.size() - 1);
			// The loop picks the first amount not below the cost. For example, amounts 600, 3000,
			// 9800 with a cost of 1000 pick 3000, while a cost of 20000 keeps the default of 9800.
			for (int i = 0; i < l.size(); i++) {
				if(g <= l.get(i)){
					amount = l.get(i);
					break;
				}
			}
			
			// This is false only when no amount covers the cost, as with 20000 above, and the
			// player is then sent to the charge screen instead.
			if (gold <= amount) {
				// The label uses integer division by 100, so 3000 shows as 30.
				setButton(0, amount / 100 + "", new GoldRechargeClickListener(this, amount));
				ViewUtil.showChild(contentView, R.id.smNotice);
			} else {
				setButton(0, "", new GoldCancelClickListener(this));
				ViewUtil.hideChild(contentView, R.id.smNotice);
			}
			
		} else {
			setButton(0, "", new GoldCancelClickListener(this));
			ViewUtil.hideChild(contentView, R.id.smNotice);
		}
		setButton(1, "", closeListener);
		super.show();
	}

	@Override
	public View createView() {
		return engine.inflate(R.layout.alert_toplant,
				(ViewGroup) dialogView.findViewById(R.id.content));
	}

}
