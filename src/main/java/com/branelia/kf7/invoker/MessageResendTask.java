package com.branelia.kf7.invoker;

import android.widget.ListView;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.BuildingEvent;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.list.ItemListAdapter;

/**
 * Sends a private chat line (already kept and shown) to the other player; if it does not go
 * through, the line offers to be sent again.
 */
public class MessageResendTask extends Invoker {
	private final BuildingEvent message;
	private final Hero user;
	private final ItemListAdapter adapter;
	private final ListView listView;

	public MessageResendTask(BuildingEvent message, Hero user, ItemListAdapter adapter,
			ListView listView) {
		this.message = message;
		this.user = user;
		this.adapter = adapter;
		this.listView = listView;
	}

	@Override
	protected void run() throws GameException {
		GameServerClient.getInstance().postMessage(1, user.getId().intValue(), message.getLabel());
	}

	@Override
	protected void onSuccess() {
		adapter.notifyDataSetChanged();
		listView.setSelection(adapter.getCount() - 1);
	}

	@Override
	protected void onError(GameException e) {
		message.withTag("发送失败，重发");
		adapter.notifyDataSetChanged();
		super.onError(e);
	}

	@Override
	protected String getFailMessage() {
		return "发送失败";
	}

	@Override
	protected String getLoadingMessage() {
		return "发送中";
	}
}
