/*
 * Shows a dialog titled with a holy item's name, with the item's description placed in the desc
 * view; show() simply defers to the base.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.HolyInfo;
import com.branelia.kf7.util.ViewUtil;

public final class HolyDescDialog extends CustomDialog {

	public HolyDescDialog(HolyInfo equip) {
		super(equip.getName(), 1, true);
		ViewUtil.setText(contentView, R.id.desc, equip.getDesc());
	}

	@Override
	public final void show() {
		super.show();
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.alert_holy_desc, dialogView);
	}
}
