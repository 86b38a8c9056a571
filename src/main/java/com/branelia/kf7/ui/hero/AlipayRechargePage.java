package com.branelia.kf7.ui.hero;

import android.view.View;
import android.widget.EditText;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.util.ArmyText;

/**
 * Top-up through Alipay: the player enters the amount for the user; a valid amount becomes an
 * order of the pay service.
 */
public final class AlipayRechargePage extends FramePage implements View.OnClickListener {
	private Hero user;
	private EditText amountField;

	/**
	 * The user to top up is kept before the page opens.
	 */
	public final void openFor(Hero user) {
		this.user = user;
		open();
	}

	@Override
	protected final void initView() {
		initFrame("支付宝充值");
		setContentLayout(R.layout.recharge_alipay);
		amountField = (EditText) findView(R.id.amount);
		setBelowButton("充值", this);
	}

	@Override
	public final void onClick(View v) {
		int money = ArmyText.parseAmount(amountField.getText().toString().trim());
		if (money <= 0 || money > 100000) {
			engine.showToast("金额无效,输入范围：1到100000元之间的整数");
		} else {
			// the order (in fen) goes to the pay service, as every charge of the game does; it
			// brings an ingot a fen, the unit of the VIP table (100 a yuan: VipMemberListDialog)
			engine.sendRequest(302, user.getId().intValue(), money * 100, "");
			new RechargeResultDialog(user, money * 100, (byte) 1).show();
		}
	}
}
