/*
 * While its panel is shown and has a nonzero refresh delay, the task calls show() and reposts
 * itself. Otherwise it clears refreshTask so that a later show() can start a new one.
 */
package com.branelia.kf7.ui.hero;

final class RefreshTask implements Runnable {

	private final BasePanel owner;

	RefreshTask(BasePanel owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.isShown() && owner.getRefreshDelay() != 0) {
			owner.show();
			owner.getContentView().postDelayed(owner.refreshTask,
					owner.getRefreshDelay());
		}else{
			owner.refreshTask = null;
		}
	}
}
