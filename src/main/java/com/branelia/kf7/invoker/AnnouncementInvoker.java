/*
 * Checks the notice service for the key held in GameContext. When the check returns 1, it opens a
 * web dialog that shows cached level text under a fixed title.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.service.NoticeChecker;
import com.branelia.kf7.ui.alert.NoticeWebDialog;

public final class AnnouncementInvoker extends Invoker {
	private int version;

	@Override
	protected final void run() {
		// Every exception is swallowed, so on failure version keeps its default 0 and no dialog
		// opens.
		try {
			NoticeChecker.init();
			this.version = NoticeChecker.check(GameContext.noticeKey);
		} catch (Exception e) {
		}
	}

	@Override
	protected final void onSuccess() {
		if (this.version == 1) {
			new NoticeWebDialog(CacheMgr.levelCache.getText(1001, 6), "官方公告")
					.show();
		}
	}

	@Override
	protected final String getFailMessage() {
		return "";
	}

	@Override
	protected final String getLoadingMessage() {
		return "";
	}
}
