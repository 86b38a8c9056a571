package com.branelia.kf7.ui.alert;

import com.branelia.kf7.R;
import com.branelia.kf7.task.Callback;

/**
 * Runs after the SMS notice closes and shows the verification error alert. fromLogin is passed on
 * so that alert knows where to return.
 */
final class AutoRetrieveCallback implements Callback {
	final FindPasswordTask task;

	AutoRetrieveCallback(FindPasswordTask findPasswordTask) {
		task = findPasswordTask;
	}

	@Override
	public final void invoke() {
		(new ErrorAlert("自动找回", task.owner.engine.getResources().getString(
				R.string.verifi_error_msg), null, task.owner.fromLogin))
				.show();
	}

}
