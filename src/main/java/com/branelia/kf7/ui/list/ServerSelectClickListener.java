/*
 * On tap, replaces GameSession.player with a blank LevelCache, selects the captured server through
 * GameContext, and then runs the adapter's callback if one was given.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.TaskInfo;

final class ServerSelectClickListener implements View.OnClickListener {
	final ServerListAdapter adapter;
	private TaskInfo server;

	public ServerSelectClickListener(ServerListAdapter serverListAdapter,
			TaskInfo server) {
		this.adapter = serverListAdapter;
		this.server = server;
	}

	@Override
	public final void onClick(View v) {
		GameSession.player = new LevelCache(0, "");
		GameContext.selectServer(server);
		// The callback is optional; a null one is skipped.
		if (adapter.listener != null)
			adapter.listener.invoke();
	}
}
