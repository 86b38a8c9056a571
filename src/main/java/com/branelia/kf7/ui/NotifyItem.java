package com.branelia.kf7.ui;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.util.ViewUtil;

/**
 * One item of the notice feed (MessageNotifyPanel): an icon and a text that may hold HTML, shown
 * in an msg_notify_item row. A tap removes the row, then calls onSelected.
 */
abstract class NotifyItem {
	final MessageNotifyPanel owner;
	final int iconRes;

	NotifyItem(MessageNotifyPanel owner, int iconRes) {
		this.owner = owner;
		this.iconRes = iconRes;
	}

	abstract String getText();

	void bind(View row) {
		ViewUtil.setImage(row.findViewById(R.id.icon), Integer.valueOf(iconRes));
		ViewUtil.setRichText(row, R.id.text, getText());
	}

	/**
	 * Called once the row is gone; the item has nothing more to do by default.
	 */
	void onSelected() {
	}
}
