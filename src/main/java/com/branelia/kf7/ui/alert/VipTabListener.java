/*
 * Shows a new VIP member list dialog on each tap of the recharge page's VIP tab button.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.View.OnClickListener;

final class VipTabListener implements OnClickListener {

	VipTabListener(RechargePage paramRechargePage) {
		outer = paramRechargePage;
	}

	final RechargePage outer;

	@Override
	public void onClick(View paramView) {
		VipMemberListDialog dialog = new VipMemberListDialog();
		dialog.show();
	}

}
