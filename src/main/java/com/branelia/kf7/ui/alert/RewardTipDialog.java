/*
 * Reward popup that inflates its own layout, adds one item view per ItemDisplay to the items
 * container, and sets a single confirm button that dismisses it and runs an optional callback.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.model.ItemDisplay;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.ViewUtil;
import com.branelia.kf7.heroui.CustomDialog;

import java.util.List;

public class RewardTipDialog extends CustomDialog {
	public RewardTipDialog(String title, List items) {
		// Short form: no equipment or rune details and no callback.
		this(title, items, false, false, null);
	}
	
	public RewardTipDialog(String title, List items, boolean showEquip, boolean showRune, Callback callback) {
		super(title, 0);
		ViewGroup itemContainer = (ViewGroup) contentView.findViewById(R.id.items);
		// A null or empty list leaves the container empty; the dialog still shows.
		if (items != null && items.size() != 0) {
			for (ItemDisplay itemDisplay : (List<ItemDisplay>) items) {
				itemContainer.addView(ViewUtil.createItemView(itemDisplay, showEquip, showRune));
			}
		}
		setButton(0, "确定", new RewardConfirmListener(this, callback));
	}
	
	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_reward_tip);
	}
}
