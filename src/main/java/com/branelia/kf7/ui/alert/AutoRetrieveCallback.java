package com.branelia.kf7.ui.alert;

import com.branelia.kf7.R;
import com.branelia.kf7.task.Callback;

/**
 * Runs after the SMS notice closes and waits for the code of the SMS (SmsRetrieveDialog); its tip
 * tells to enter the code by hand once the wait is over. fromLogin is passed on so that the
 * dialog knows where to return.
 */
final class AutoRetrieveCallback implements Callback {
	final FindPasswordTask task;

	AutoRetrieveCallback(FindPasswordTask findPasswordTask) {
		task = findPasswordTask;
	}

	@Override
	public final void invoke() {
		(new SmsRetrieveDialog("自动找回", task.owner.engine.getResources().getString(
				R.string.verifi_error_msg), null, task.owner.fromLogin))
				.show();
	}

}
