/*
 * Called from the reward dialog after a conversion; shows a level-up dialog only when the reward
 * reports level-ups.
 */
package com.branelia.kf7.ui.list;

import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.alert.LevelUpDialog;

final class ConvertDoneListener implements Callback {
	final ConvertTask task;

	ConvertDoneListener(ConvertTask convertTask) {
		this.task=convertTask;
	}

	@Override
	public final void invoke() {
		if (task.convertResult.getLevelUpCount() > 0) {
			new LevelUpDialog(task.convertResult).show();
		}
	}
}
