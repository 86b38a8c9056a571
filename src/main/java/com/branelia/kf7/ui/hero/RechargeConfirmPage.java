/*
 * Confirmation screen for a recharge card. setCard stores the card and opens the page. initView
 * reads that card to fill the carrier label, amount, serial and password fields plus a help text,
 * and registers the page on both buttons. Confirm starts a RechargeInvoker for this page; cancel
 * goes back.
 */
package com.branelia.kf7.ui.hero;

import android.text.Html;
import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.model.CarrierInfo;
import com.branelia.kf7.util.ViewUtil;

public final class RechargeConfirmPage extends FramePage implements View.OnClickListener {

	CarrierInfo card;
	private View confirmButton;
	private View cancelButton;

	public final void setCard(CarrierInfo card) {
		this.card = card;
		open();
	}

	@Override
	protected final void initView() {
		initFrame("充值确认");
		setContentLayout(R.layout.recharge_input_confirm);

		// Carrier codes 1 to 3 each get their own card label; any other code gets the unknown-card
		// label.
		String cardType;
		switch (card.getCarrier()) {
		case 1:
			cardType = "移动充值卡";
			break;
		case 2:
			cardType = "联通充值卡";
			break;
		case 3:
			cardType = "电信充值卡";
			break;
		default:
			cardType = "未知充值卡";
			break;
		}
		ViewUtil.setText((View) rootView, R.id.cardType, (Object) cardType);
		// The amount is the card id plus the yuan unit, so id 50 shows "50元"; serial and password
		// come from the phone and email fields.
		ViewUtil.setText((View) rootView, R.id.cardAmount, (Object) (card.getId() + "元"));
		ViewUtil.setText((View) rootView, R.id.serial, (Object) card.getPhone());
		ViewUtil.setText((View) rootView, R.id.pswd, (Object) card.getEmail());

		// Help text comes from entry 1102, 4 of the level cache and is rendered as HTML.
		ViewUtil.setText(rootView, R.id.desc, Html.fromHtml(CacheMgr.levelCache.getText(1102, 4)));

		View btn = rootView.findViewById(R.id.confirm);
		btn.setOnClickListener(this);
		confirmButton = btn;

		btn = rootView.findViewById(R.id.cancel);
		btn.setOnClickListener(this);
		cancelButton = btn;
	}

	@Override
	public final void onClick(View v) {
		// Clicks on any other view are ignored.
		if (v == confirmButton) {
			new RechargeInvoker(this).start2();
		} else if (v == cancelButton) {
			engine.goBack();
		}
	}

}
