/*
 * Runs after the reward tip closes and refreshes the page through the engine of the dialog that
 * started the fetch task.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.task.Callback;

final class DailyRewardFetchCallback implements Callback {

	final DailyRewardFetchTask owner;
	
	DailyRewardFetchCallback(DailyRewardFetchTask task) {
		this.owner = task;
	}

	@Override
	public void invoke() {
		owner.owner.engine.refresh();
	}

}
