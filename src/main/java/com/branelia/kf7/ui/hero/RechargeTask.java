package com.branelia.kf7.ui.hero;

/**
 * A UnionPay top-up of money (in fen) for the user: the order goes to the payment service, which
 * answers on the main thread.
 */
final class RechargeTask {
	final RechargePage2 page;
	private final int userId;
	private final int money;

	RechargeTask(RechargePage2 page, int userId, int money) {
		this.page = page;
		this.userId = userId;
		this.money = money;
	}

	final void start2() {
		page.engine.sendRequest(302, userId, money, "银联充值");
	}
}
