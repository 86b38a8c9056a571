package com.branelia.kf7.ui.alert;

import android.view.View;

final class RechargeClickListener2 implements View.OnClickListener {
	final StoreItemDialog2 dialog;
	
	RechargeClickListener2(StoreItemDialog2 dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		ItemDetailDialog newDialog = new ItemDetailDialog(dialog.store);
		newDialog.show();
	}
	
}
