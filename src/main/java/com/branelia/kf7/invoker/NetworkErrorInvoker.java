/*
 * Asks GameServerClient to reconnect in the background with no loading indicator and no error
 * dialog, because showLoading and onError are both empty.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.R;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.net.GameServerClient;

public final class NetworkErrorInvoker extends Invoker {

	@Override
	protected final void run() throws GameException {
		GameServerClient.reconnect();
	}

	@Override
	protected final void onError(GameException e) {
	}

	@Override
	protected final void onSuccess() {
		
	}
	
	@Override
	protected final String getFailMessage() {
		return context.getString(R.string.network_anomalies);
	}

	@Override
	protected final String getLoadingMessage() {
		return null;
	}

	@Override
	protected final void showLoading() {
	}
}
