package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.model.CarrierInfo;
import com.branelia.kf7.model.Hero;

/**
 * Top-up with a prepaid phone card (type 1 to 3 by carrier, 4 by SMS): the player picks the
 * card's amount and enters its serial and password, then confirms them on RechargeConfirmPage.
 */
public final class CardRechargePage extends FramePage implements View.OnClickListener {
	/** The card amounts, in yuan. */
	private static final int[] AMOUNTS = {10, 20, 30, 50, 100};

	ToggleGroup toggleGroup;
	private byte cardType;
	private Hero user;
	private int amount;

	/**
	 * The card type and the user to top up are kept before the page opens.
	 */
	public final void open(byte cardType, Hero user) {
		this.cardType = cardType;
		this.user = user;
		open();
	}

	/**
	 * The toggle item of an amount reports it when it is chosen.
	 */
	final void onItemChecked(int value) {
		amount = value;
	}

	@Override
	protected final void initView() {
		initFrame(cardType == 4 ? "短信充值" : "充值卡充值");
		setContentLayout(R.layout.recharge_card);
		toggleGroup = new ToggleGroup(this);
		ViewGroup amounts = (ViewGroup) findView(R.id.amounts);
		for (int i = 0; i < AMOUNTS.length; i++) {
			ToggleItem item = new ToggleItem(this);
			item.setTag(Integer.valueOf(AMOUNTS[i]));
			toggleGroup.addItem(item);
			amounts.addView(item.getView());
			TextView label = (TextView) engine.inflate(R.layout.recharge_card_amount, amounts);
			label.setText(AMOUNTS[i] + "元 ");
			label.setOnClickListener(new ToggleItemClickListener(this, item));
			amounts.addView(label);
		}
		setBelowButton("下一步", this);
	}

	@Override
	public final void onClick(View v) {
		String serial = ((EditText) findView(R.id.serial)).getText().toString().trim();
		String password = ((EditText) findView(R.id.pswd)).getText().toString().trim();
		if (amount <= 0) {
			engine.showToast("请选择充值面额");
		} else if (serial.length() == 0 || password.length() == 0) {
			engine.showToast("请输入卡号和密码");
		} else {
			CarrierInfo card = new CarrierInfo();
			card.setCarrier(cardType);
			card.setId(amount);
			card.setPhone(serial);
			card.setEmail(password);
			card.setOwner(user);
			new RechargeConfirmPage().setCard(card);
		}
	}
}
