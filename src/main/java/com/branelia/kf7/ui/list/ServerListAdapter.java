/*
 * Builds server selection rows from TaskInfo items and turns a tap into a server switch. getView
 * inflates a row and caches its views in a ServerItemHolder on first use; on every call it colors
 * name and rank with the server's state color, toggles the badges and attaches a fresh
 * ServerSelectClickListener bound to that server. The callback passed to the constructor is stored
 * so those listeners can notify the caller after a selection.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.TaskInfo;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.ViewUtil;

public final class ServerListAdapter extends ItemListAdapter {
	/**
	 * Callback run by ServerSelectClickListener after a server is chosen; it may be null, which
	 * the listener checks.
	 */
	Callback listener;

	public ServerListAdapter(Callback f) {
		this.listener = f;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.server_config_item;
	}

	@Override
	public final void bindView(View view, final Object o, int index) {

	}

	@Override
	public final View getView(int index, View v, ViewGroup parent) {
		ServerItemHolder holder = null;
		if (v == null) {
			v = GameContext.getInstance().inflate(R.layout.server_config_item);
			holder = new ServerItemHolder();
			holder.serverIcon = (ImageView) v.findViewById(R.id.icon);
			holder.newServerIcon = (ImageView) v.findViewById(R.id.newServer);
			holder.stateIcon = (ImageView) v.findViewById(R.id.state);
			holder.serverName = (TextView) v.findViewById(R.id.serverName);
			holder.serverId = (TextView) v.findViewById(R.id.serverId);
			holder.chooseIcon = (ImageView) v.findViewById(R.id.choose);
			v.setTag(holder);
		} else
			holder = (ServerItemHolder) v.getTag();
		TaskInfo server = (TaskInfo) this.getItem(index);
		String color = server.getStateColor();
		if (server.isFlagSet())
			ViewUtil.show(holder.newServerIcon);
		else
			ViewUtil.setInvisible(holder.newServerIcon);
		ViewUtil.setImage(holder.stateIcon,
				Integer.valueOf(server.getStateIcon()));
		ViewUtil.setRichText(holder.serverId, "<font color='" + color + "'>"
				+ server.getRank() + "区" + "</font>");
		ViewUtil.setRichText(holder.serverName, "<font color='" + color + "'>"
				+ server.getName() + "</font>");
		// The server icon appears only if local storage holds a LevelCache for this rank with a
		// cache id above zero.
		LevelCache levelCache = GameContext.getInstance().getStorage().find(server.getRank());
		if (levelCache != null && levelCache.getCacheId() > 0)
			ViewUtil.show(holder.serverIcon);
		else
			ViewUtil.hide(holder.serverIcon);

		// The chosen marker is shown when the rank equals GameContext.serverId.
		if (GameContext.serverId == server
				.getRank())
			ViewUtil.show(holder.chooseIcon);
		else
			ViewUtil.setInvisible(holder.chooseIcon);

		v.setOnClickListener(new ServerSelectClickListener(this, server));
		return v;
	}
}
