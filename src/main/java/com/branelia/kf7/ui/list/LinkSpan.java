/*
 * A clickable text span that draws its text underlined in a fixed color and passes each click on
 * to the listener it was given.
 */
package com.branelia.kf7.ui.list;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.View.OnClickListener;

final class LinkSpan extends ClickableSpan implements OnClickListener {
	final ChatAdapter adapter;
	private final OnClickListener listener;
	
	public LinkSpan(ChatAdapter adapter, OnClickListener listener) {
		this.adapter = adapter;
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		// ChatAdapter gives it a PositionClickListener, so tapping a coordinate in chat moves the
		// map.
		listener.onClick(v);
	}

	@Override
	public final void updateDrawState(TextPaint ds) {
		 ds.setColor(-196864);
		 ds.setUnderlineText(true);
	}
}
