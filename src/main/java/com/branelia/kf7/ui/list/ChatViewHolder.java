/*
 * Holds a chat row's two layouts and their frames, filled once by ChatAdapter.getView and kept in
 * the view tag.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;

final class ChatViewHolder {
	final ChatAdapter adapter;
	
	ChatViewHolder(ChatAdapter adapter) {
		this.adapter = adapter;
	}
	
	ViewGroup toLayout;
	ViewGroup fromLayout;
	
	View fromFrame;
	View toFrame;
}
