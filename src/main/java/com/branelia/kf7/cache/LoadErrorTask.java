/*
 * Runnable posted when a LazyCsvLoader read fails; run passes the failure message to
 * GameContext.alert with an empty string and false.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;

final class LoadErrorTask implements Runnable {
	final LazyCsvLoader owner;
	final String message;

	LoadErrorTask(LazyCsvLoader csvloader, String errMsg) {
		owner = csvloader;
		message = errMsg;
	}

	public final void run() {
		GameContext.getInstance().alert("", message, false);
	}
}
