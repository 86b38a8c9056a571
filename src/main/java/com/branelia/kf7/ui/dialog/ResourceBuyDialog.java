package com.branelia.kf7.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Reward3;

/**
 * A resource (AttrType number) the player holds too little of: it is bought in the shop, which
 * "前往商城" opens.
 */
public final class ResourceBuyDialog extends CustomDialog {

	public ResourceBuyDialog(int attrType) {
		super("购买" + Reward3.getName(attrType), 0);
		((TextView) findViewInContent(R.id.desc)).setText("您的" + Reward3.getName(attrType) + "不足，可以在商城购买");
		setButton(0, "前往商城", new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				engine.openShop();
			}
		});
		setButton(1, "取消", closeListener);
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_common_custom, dialogView);
	}
}
