/*
 * Shows a recharge prompt whose extra text is a template with <param0> and <param1> placeholders
 * filled in at show time. GameContext.isSmRecharge picks the path. One path sends the request
 * directly. The other opens the charge screen and asks only for the amount not yet charged.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.util.ViewUtil;

public final class RechargeDialog extends CustomDialog {

	private String descText, extText;
	private Button rechargeButton;
	private TextView descView, extView;
	/**
	 * The amount divided by 100 is the whole figure shown on the button, so 400 shows as 4.
	 */
	int rechargeAmount;

	public RechargeDialog(String descText, String extText) {
		super("友情提示", 0);
		setupRightTopClose();
		this.descText = descText;
		this.extText = extText;
		descView = (TextView) contentView.findViewById(R.id.desc);
		extView = (TextView) contentView.findViewById(R.id.ext);
		rechargeButton = (Button) contentView.findViewById(R.id.rechargeBtn);
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_recharge, dialogView);
	}

	@Override
	public void show() {
		ViewUtil.setText(descView, descText);
		if (GameContext.isSmRecharge()) {
			rechargeAmount = 400;
			// extText is overwritten with the filled text, so the placeholders are substituted
			// only on the first show of a given dialog.
			extText = extText.replace("<param0>",
					rechargeAmount / 100 + "" + "").replace("<param1>",
					rechargeAmount + "");
			rechargeButton.setText(rechargeAmount / 100 + "元");
			rechargeButton.setOnClickListener(new RechargeClickListener(this));
			ViewUtil.showChild(contentView, R.id.smNotice);
		} else {
			GameContext.prepareRecharge();
			rechargeAmount = 400;
			if (GameSession.player.getTotalCharge() > 0) {
				// only the part not yet recharged is still asked for
				int remaining = rechargeAmount - GameSession.player.getTotalCharge();
				// Example: with 150 already charged, 400 - 150 = 250, shown as 250 / 100 = 2 after
				// integer division; a total of 500 gives -100, clamped to 0.
				if (remaining < 0)
					remaining = 0;
				extText = extText.replace("<param0>",
						remaining / 100 + "" + "");
				rechargeButton.setText("再充值" + remaining / 100 + "元");
			} else {
				extText = extText.replace("<param0>",
						rechargeAmount / 100 + "" + "").replace("<param1>",
						rechargeAmount + "");
				rechargeButton.setText("充值" + rechargeAmount / 100 + "元");
			}
			// This path opens the charge screen rather than sending the request, and hides the
			// notice that the other path shows.
			rechargeButton.setOnClickListener(new PayClickListener(this));
			ViewUtil.hideChild(contentView, R.id.smNotice);

		}
		ViewUtil.setText(extView, extText);
		super.show();
	}

}
