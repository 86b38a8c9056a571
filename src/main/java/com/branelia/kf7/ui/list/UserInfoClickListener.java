package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.View.OnClickListener;

import com.branelia.kf7.core.GameContext;

/**
 * Opens the info view for the sender of a chat row.
 */
final class UserInfoClickListener implements OnClickListener {
	final ChatAdapter adapter;
	private final com.branelia.kf7.model.Hero user;
	
	UserInfoClickListener(ChatAdapter adapter, com.branelia.kf7.model.Hero user) {	
		this.adapter = adapter;
		this.user = user;
	}
	
	@Override
	public final void onClick(View v) {
		GameContext.getInstance().showUserInfo(user);
	}
}
