/*
 * Builds the map prompt entirely in its constructor, with a top-right close button and the usual
 * button frame hidden. When recharging is enabled, the recharge view sends a fixed-amount request
 * and the hint is shown. Otherwise the view opens the charge screen and the hint is hidden.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

public final class ToMapDialog extends CustomDialog {

	public ToMapDialog() {
		super("", 1);
		super.setupRightTopClose();
		ViewGroup container = (ViewGroup)dialogView.findViewById(R.id.content);
		// The cast requires the content's parent to be a LinearLayout. The margin is 5 times
		// GameContext.scale, truncated, so a scale of 2.0 gives 10.
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) container.getLayoutParams();
		param.topMargin = (int) (5*GameContext.scale);
		ViewUtil.hideChild(dialogView, R.id.btnFrame);
		View recharge = findViewInContent(R.id.recharge);
		if (GameContext.isRechargeEnabled()) {
			recharge.setOnClickListener(new ToMapRechargeClickListener(this));
			ViewUtil.showChild(dialogView, R.id.hint);
		} else {
			// This runs every time the dialog is built while recharging is off.
			GameContext.onRechargeDisabled();
			recharge.setOnClickListener(new ToMapCancelClickListener(this));
			ViewUtil.hideChild(dialogView, R.id.hint);
		}
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_to_map);
	}

}
