/*
 * Shows a drawable as the background of an animated view. When the offset is nonzero, it also
 * moves the view to that left position and sizes it to the drawable.
 */
package com.branelia.kf7.animation;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.branelia.kf7.util.ViewUtil;

public final class DrawableEffect extends AnimatedItem {
	
	private Drawable background;
	private int offset;
	
	public DrawableEffect(View view, Animation animation, Drawable background, int offset, String tag) {
		super(view, animation, true);
		this.background = background;
		this.offset = offset;
		setTag(tag);
	}
	
	@Override
	protected final void prepare() {
		view.setBackgroundDrawable(background);
		
		// With an offset of 40, a drawable of 60×30 and a bottom of 200, this lays the view out at
		// (40,170,100,200). The bottom edge stays where it was.
		if (offset != 0) {
			ViewUtil.setLeftMargin(view, offset);
			
			int l = offset;
			int r = offset + background.getIntrinsicWidth();
			int b = view.getBottom();
			int t = b - background.getIntrinsicHeight();
			
			view.layout(l, t, r, b);
		}
	}
}
