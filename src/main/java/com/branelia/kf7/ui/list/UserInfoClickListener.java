package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.View.OnClickListener;

import com.branelia.kf7.core.GameContext;

/**
 * Opens the info view for the chat partner held by the adapter.
 */
final class UserInfoClickListener implements OnClickListener {
	final ChatAdapter adapter;
	
	UserInfoClickListener(ChatAdapter adapter) {	
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View v) {
		GameContext.getInstance().showUserInfo(adapter.user);
	}
}
