/*
 * Base for invokers that show nothing. onError and showLoading are final no-ops and both messages
 * are final nulls, while hideLoading can still be overridden; subclasses supply run and onSuccess.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.exception.GameException;

public abstract class SilentInvoker extends Invoker {

	@Override
	protected final void onError(GameException e) {
		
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
	protected void hideLoading() {
	}
}
