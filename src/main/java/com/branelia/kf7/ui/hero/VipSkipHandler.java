package com.branelia.kf7.ui.hero;

import android.view.View;

/**
 * The combat screen's skip button: the battle's animation stops and the battle ends at once.
 */
final class VipSkipHandler implements View.OnClickListener {
	final RechargePanel panel;

	VipSkipHandler(RechargePanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		panel.animSequence.skip();
	}
}
