/*
 * Takes GarrisonDialog from the army list back to the province list. It restores the mode label,
 * removes the header, puts provinceAdapter back and refreshes it.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.util.ViewUtil;

final class ResetClickListener implements View.OnClickListener {
	ResetClickListener(GarrisonDialog dialog) {
		this.owner = dialog;
	}

	final public void onClick(View v) {
		ViewUtil.setText(owner.dialogView, R.id.mode, "重镇信息");
		owner.listView.removeHeaderView(owner.headerView);
		owner.listView.setAdapter(owner.provinceAdapter);
		owner.provinceAdapter.notifyDataSetChanged();
	}

	final GarrisonDialog owner;
}
