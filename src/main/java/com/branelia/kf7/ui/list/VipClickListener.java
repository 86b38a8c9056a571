/*
 * Opens the VIP member list dialog; the clicked view and the adapter reference are not read.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.ui.alert.VipMemberListDialog;

final class VipClickListener implements View.OnClickListener {
	final CampaignAdapter owner;

	VipClickListener(CampaignAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public final void onClick(View view) {
		new VipMemberListDialog().show();
	}
}
