/*
 * Animates a text view at an optional left offset and fills in its text when the tag is recorded.
 */
package com.branelia.kf7.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.branelia.kf7.util.ViewUtil;

public final class TextEffect extends AnimatedItem {
	
	private int offset;
	private String text;
	
	public TextEffect(View view, Animation animation, String text, int offset) {
		super(view, animation, true);
		this.offset = offset;
		this.text = text;
	}
	
	@Override
	protected final void prepare() {		
		// A zero offset leaves the view's margin as it is.
		if (offset != 0) {
			ViewUtil.setLeftMargin(view, offset);
		}
	}
	
	@Override
	protected final void recordTag() {
		super.recordTag();
		// The text is set only after the base tag recording, and only when the view really is a
		// TextView.
		if (view instanceof TextView) {
			ViewUtil.setText(view, text);
		} 
	}
}
