/*
 * Shows a store item's icon, type, a fixed count of 1, price and description, then adds a close
 * button. All views are filled in show(), and only when item is set.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.util.ViewUtil;

public final class StoreItemDialog extends CustomDialog {
	private ItemAction item;
	
	public StoreItemDialog(ItemAction item) {
		super(item.getName(), 0);
		this.item = item;
	}

	@Override
	public final void show() {
		if (item != null) {
			View iconView = findViewInContent(R.id.icon);
			// The icon is loaded scaled to 81 units times GameContext.scale on each side.
			new AutoScaledIconTask(item.getIconName(), iconView,
					81 * GameContext.scale, 81 * GameContext.scale);
			ViewUtil.setText(findViewInContent(R.id.type), "类型：" + item.getSubtitle());
			ViewUtil.setText(findViewInContent(R.id.count), "数量：1");
			// getCount() serves as the price here: a positive value shows with a money icon, while
			// zero or less shows a not-for-sale label in another color.
			if (item.getCount() > 0) {
				ViewUtil.setIconText(findViewInContent(R.id.price), "售价：#money#" + item.getCount());
			} else {
				String txt = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color8) + "'>" + "不可出售" + "</font>";
				ViewUtil.setIconText(findViewInContent(R.id.price), "售价：" + txt);
			}
			ViewUtil.setHtml(findViewInContent(R.id.desc),  item.getDescription());
			
			setButton(2, "关闭", closeListener);
			super.show();
		}
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.alert_store_item, dialogView);
	}
}
