/*
 * Runnable posted when a LazyCsvTable read fails; run passes the failure message to
 * GameContext.alert with an empty string and false.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;

final class TableErrorTask implements Runnable {

	final LazyCsvTable owner;
	final String message;

	TableErrorTask(LazyCsvTable table, String errMsg) {
		owner = table;
		message = errMsg;

	}

	public final void run() {
		GameContext.getInstance().alert("", message, false);
	}
}
