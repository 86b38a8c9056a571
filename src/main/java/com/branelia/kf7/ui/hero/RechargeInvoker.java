package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.ui.alert.CloseConfirmDialog;

/**
 * A prepaid-card top-up of the card's amount (in yuan) for the card's player: the order, with the
 * carrier, serial and password of the card, goes to the payment service, which answers on the
 * main thread.
 */
final class RechargeInvoker {
	final RechargeConfirmPage page;

	RechargeInvoker(RechargeConfirmPage page) {
		this.page = page;
	}

	final void start2() {
		int userId = page.card.getOwner() != null ? page.card.getOwner().getId().intValue()
				: GameSession.player.getCacheId();
		page.engine.sendRequest(302, userId, page.card.getId() * 100,
				page.card.getCarrierName() + ":" + page.card.getPhone() + ":" + page.card.getEmail());
		// the card is handed over: its confirmation closes the page
		CloseConfirmDialog dialog = new CloseConfirmDialog();
		dialog.showCloseConfirm(page.card.getId() + "元充值卡已提交，请留意充值结果", "充值卡充值",
				new RechargeConfirmClickListener(this, dialog));
	}
}
