/*
 * Base for one-shot server actions. Subclasses do the blocking work in run and the follow-up in
 * onSuccess, and they supply the loading and failure texts. start2 shows the loading text, then
 * hands this invoker to an InvokerRunnable on a new thread.
 */
package com.branelia.kf7.invoker;

import android.util.Log;

import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;

public abstract class Invoker {
	/**
	 * Captured when each invoker is constructed, not when it runs.
	 */
	protected GameActivity context = GameContext.getInstance();

	protected abstract void run() throws GameException;

	protected abstract void onSuccess();

	protected abstract String getFailMessage();

	protected abstract String getLoadingMessage();

	protected void showLoading() {
		GameContext.getInstance().showLoading(getLoadingMessage());
	}

	protected void hideLoading() {
		GameContext.getInstance().hideLoading();
	}

	public void start2() {
		showLoading();
		new Thread(new InvokerRunnable(this))
				.start();
	}

	protected void onError(GameException e) {
		Log.e("Invoker fail", Log.getStackTraceString(e));
		String errorMsg = null;
		String failMessage = getFailMessage();
		// A null or blank fail message yields the error text alone; otherwise the two are joined
		// by a newline. For example, a fail message of "" shows just e.getErrorText().
		if (failMessage == null || failMessage.trim().length() == 0) {
			errorMsg = e.getErrorText();
		} else {
			errorMsg = failMessage + "\n" + e.getErrorText();
		}
		GameContext.getInstance().alert("",
			                errorMsg, false);
	}
}
