/*
 * Closes the bag item dialog and opens an ItemDetailDialog on the same store stack in its place.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class SellClickListener implements View.OnClickListener {
	final BagItemDialog dialog;
	
	SellClickListener(BagItemDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		ItemDetailDialog newDialog = new ItemDetailDialog(dialog.store);
		newDialog.show();
	}
	
}
