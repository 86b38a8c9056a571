/*
 * Click handler for the territory dialog's abandon button. It shows a confirmation alert naming
 * the territory, and only the confirm choice carries a callback that goes on with the abandon.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.ui.alert.AlertCustomDialog;

final class AbandonClick implements View.OnClickListener {
	final TerritoryDialog owner;

	AbandonClick(final TerritoryDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		new AlertCustomDialog("放弃领地", false, "是否确定放弃"
				+ owner.territory.getDescription(), "确认放弃", new AbandonConfirmCallback(
				owner, (byte) 0), "", null, "取消", true).show();
	}
}
