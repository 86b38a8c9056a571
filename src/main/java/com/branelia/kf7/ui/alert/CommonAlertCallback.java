/*
 * Callback given to CommonAlert's TouchCallbackDialog; invoking it dismisses that alert.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.task.Callback;

final class CommonAlertCallback implements Callback {
	CommonAlert alert;
	
	CommonAlertCallback(CommonAlert alert){
		this.alert = alert;
	}

	@Override
	public void invoke() {
		this.alert.dismiss();
	}

}
