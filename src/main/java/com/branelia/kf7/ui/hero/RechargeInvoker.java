package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;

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
	}
}
