/*
 * AnimatedItem step that draws the image as the view's background in prepare.
 */
package com.branelia.kf7.combat.anim;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.branelia.kf7.animation.AnimatedItem;
import com.branelia.kf7.util.ViewUtil;

/**
 * An image drawn over a troop's frame.
 */
public final class FrameDrawableEffect extends AnimatedItem {
	private Drawable image;

	public FrameDrawableEffect(View view, boolean left, Animation animation, Drawable image) {
		super(view, animation, true);
		this.image = image;
	}

	@Override
	protected final void prepare() {
		// Done in prepare rather than in the constructor, so building the step leaves the view
		// unchanged.
		ViewUtil.setBackground(view, image);
	}
}
