package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.util.ViewUtil;

/**
 * Sells items of a bag stack: the card with the sale price of one item (the item's count column),
 * the amount to sell, and the sell button, which SellItemTask carries out.
 */
public final class ItemDetailDialog extends CustomDialog implements View.OnClickListener {
	final ItemStack store;
	private final EditText amountField;

	public ItemDetailDialog(ItemStack store) {
		super(store.getDetail().getName(), 0);
		this.store = store;
		ItemAction item = store.getDetail();
		amountField = (EditText) contentView.findViewById(R.id.num);
		amountField.setText(String.valueOf(store.getQuantity()));
		new AutoScaledIconTask(item.getIconName(), contentView.findViewById(R.id.icon),
				81 * GameContext.scale, 81 * GameContext.scale);
		ViewUtil.setHtml((TextView) contentView.findViewById(R.id.price), "售价：#money#" + item.getCount());
		ViewUtil.setHtml((TextView) contentView.findViewById(R.id.desc), item.getDescription());
		setButton(0, "出售", this);
		setButton(1, "放弃", closeListener);
	}

	/**
	 * The amount typed in, kept within 1 and the stack's quantity; text that is no number sells 1.
	 */
	int getAmount() {
		int num;
		try {
			num = Integer.parseInt(amountField.getText().toString().trim());
		} catch (NumberFormatException e) {
			num = 1;
		}
		if (num > store.getQuantity()) {
			num = store.getQuantity();
		}
		return num < 1 ? 1 : num;
	}

	@Override
	public void onClick(View v) {
		new SellItemTask(this, getAmount()).start2();
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_buy_item);
	}
}
