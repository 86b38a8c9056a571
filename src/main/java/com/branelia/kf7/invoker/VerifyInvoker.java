/*
 * Shows and dismisses its own WaitDialog with the verify loading text around an empty run and
 * onSuccess, in place of the GameContext loading indicator.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.R;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.ui.alert.WaitDialog;

public class VerifyInvoker extends Invoker{

	 /**
	  * There is one dialog per invoker, so showLoading and hideLoading act on the same instance.
	  */
	 private WaitDialog dialog = new WaitDialog();
	@Override
	protected void run() throws GameException {
		
	}

	@Override
	protected void onSuccess() {
	
	}

	@Override
	protected String getFailMessage() {
		return context.getString(R.string.VerifiInvoker_failMsg);
	}
	@Override
	protected final String getLoadingMessage() {
		return context.getString(R.string.VerifiInvoker_loadingMsg);
	}
	
	@Override
	protected void showLoading() {
		dialog.show(context.getString(R.string.VerifiInvoker_loadingMsg));
	}

	@Override
	protected final void hideLoading() {
		dialog.dismiss();
	}

}
