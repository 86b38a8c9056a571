/*
 * Click handler for the recharge page's bottom button; each click opens a new RechargeRecordPage.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class RechargeRecordClickListener implements
		android.view.View.OnClickListener {

	RechargeRecordClickListener(RechargePage page) {
		this.page = page;
	}

	final RechargePage page;

	@Override
	public final void onClick(View v) {
		new RechargeRecordPage().open();
	}

}
