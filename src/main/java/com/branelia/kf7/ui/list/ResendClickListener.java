/*
 * Sends a chat message again as a new event. It copies the original's amount, city level and
 * label, saves the copy in the file store, adds it to the adapter and redraws the list. Then it
 * starts MessageResendTask with the copy, the chat partner, the adapter and its list view.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.View.OnClickListener;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.invoker.MessageResendTask;
import com.branelia.kf7.model.BuildingEvent;

final class ResendClickListener implements OnClickListener {
	final ChatAdapter adapter;
	final com.branelia.kf7.model.BuildingEvent message;
	
	ResendClickListener(ChatAdapter adapter, com.branelia.kf7.model.BuildingEvent message) {
		this.adapter = adapter;
		this.message = message;
	}
	
	@Override
	public final void onClick(View paramView) {
		BuildingEvent event = new BuildingEvent(message.getAmount(),
                message.getCityLevel(), message.getLabel());
		// The copy is stored and shown before the task starts, so the row appears right away.
		GameSession.fileStore.addMessage(event);
		adapter.addItem(event);
		adapter.notifyDataSetChanged();
		new MessageResendTask(event, adapter.user, adapter, adapter.listView).start2();
	}
}
