package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.Callback;

/**
 * After a bought recovery, shows the sweep page's hero again with its new stamina.
 */
final class RecoverListener implements Callback {
	final RecoverCallback owner;

	RecoverListener(RecoverCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void invoke() {
		if (owner.page.stageId != null)
			owner.page.stageId.reload();
	}
}
