package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.model.ShopItem;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.util.ViewUtil;

/**
 * Buys a shop item: the card with the unit price at the shop's rate, the amount to buy, and the
 * buy button, which BuyItemTask carries out.
 */
public final class BuyItemAlert extends CustomDialog {
	final ItemAction item;
	/** The shop's rate in percent of the item's price; 100 is full price. */
	final int rate;
	/** The screen the alert's messages go to. */
	final GameActivity parent;
	private final EditText amountField;

	public BuyItemAlert(ItemAction item, ShopItem shopItem) {
		super(item.getName(), 0);
		this.item = item;
		this.rate = shopItem.getDiscount();
		this.parent = engine;
		amountField = (EditText) contentView.findViewById(R.id.num);
		new AutoScaledIconTask(item.getIconName(), contentView.findViewById(R.id.icon),
				81 * GameContext.scale, 81 * GameContext.scale);
		ViewUtil.setHtml((TextView) contentView.findViewById(R.id.price),
				item.getCurrencyTag() + item.percentOf(rate));
		ViewUtil.setHtml((TextView) contentView.findViewById(R.id.desc), item.getDescription());
		setButton(0, "购买", new DelegateClickListener(this));
		setButton(1, "放弃", closeListener);
	}

	/**
	 * The amount typed in; empty or non-numeric text, or less than 1, buys 1.
	 */
	int getAmount() {
		int num;
		try {
			num = Integer.parseInt(amountField.getText().toString().trim());
		} catch (NumberFormatException e) {
			num = 1;
		}
		return num < 1 ? 1 : num;
	}

	void buy() {
		new BuyItemTask(this).start2();
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_buy_item);
	}
}
