package com.branelia.kf7.activity;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.ui.alert.UpdateAlertDialog;

/**
 * One background step of the start (check the servers, check the version, load the
 * configuration, log in): MainActivity.runStep off the UI thread, then stepDone or, after the
 * error box, stepFailed on it. The home screen shows the progress, so there is no loading box.
 */
final class StartInvoker extends Invoker {
	static final int CHECK_SERVER = 0;
	static final int CHECK_VERSION = 1;
	static final int LOAD_CONFIG = 2;
	static final int LOGIN = 3;

	private final MainActivity owner;
	private final int step;

	StartInvoker(MainActivity owner, int step) {
		this.owner = owner;
		this.step = step;
	}

	@Override
	protected final void run() throws GameException {
		owner.runStep(step);
	}

	@Override
	protected final void onSuccess() {
		owner.stepDone(step);
	}

	@Override
	protected final void onError(GameException e) {
		if (step == CHECK_VERSION && e.getCode() != -100) {
			// the server answered, and takes no client of this version: the new one is offered, and
			// fetched meanwhile
			new UpdateAlertDialog(e.getErrorText()).show();
			context.downloadUpdate();
		} else {
			super.onError(e);
		}
		owner.stepFailed();
	}

	@Override
	protected final String getFailMessage() {
		return null;
	}

	@Override
	protected final String getLoadingMessage() {
		return null;
	}

	@Override
	protected final void showLoading() {
	}

	@Override
	protected final void hideLoading() {
	}
}
