/*
 * Shows the next tip from the tips cache in the home view's tip text. It falls back to a fixed
 * string when the tip is missing or blank, or when the lookup throws, and then schedules
 * owner.refreshTask2 ten seconds later.
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.util.ViewUtil;

final class TipsRefresher implements Runnable {

	final HomeView owner;

	private TipsRefresher(HomeView homeView) {
		this.owner = homeView;
	}

	TipsRefresher(HomeView homeView, byte unused) {
		this(homeView);
	}

	public final void run() {
		String s;
		String tips = null;
		try {
			tips = CacheMgr.tipsCache.getTip(CacheMgr.tipsCache.nextTipId());
		} catch (Exception exception) {
		}

		if (tips != null && tips.trim().length() != 0) {
			s = tips;
		} else {
			s = GameContext.getInstance()
					.getString(R.string.Home_TipsWorker_run_1);
		}
		ViewUtil.setRichText(owner.tipText, s);
		owner.handler.postDelayed(owner.refreshTask2, 10000);
	}
}
