/*
 * AnimatedItem step for a buff icon that appears: prepare draws the icon on the view and tags the
 * view with the buff's id.
 */
package com.branelia.kf7.combat.anim;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.branelia.kf7.animation.AnimatedItem;
import com.branelia.kf7.model.BuffInfo;
import com.branelia.kf7.util.ViewUtil;

/**
 * A buff icon that comes, tagged with its buff.
 */
public final class BuffAddEffect extends AnimatedItem {
	private Drawable icon;
	private BuffInfo buff;

	public BuffAddEffect(View view, Animation animation, Drawable icon, BuffInfo buff) {
		super(view, animation, true);
		this.icon = icon;
		this.buff = buff;
	}

	@Override
	protected final void prepare() {
		ViewUtil.setBackground(view, icon);
		// Boxed as an Integer so that it matches BuffUpdateEffect's tag; BuffRemoveEffect later
		// sets the tag back to null.
		view.setTag(Integer.valueOf(buff.id));
	}
}
