package com.branelia.kf7.combat.anim;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.branelia.kf7.animation.AnimatedItem;
import com.branelia.kf7.util.ViewUtil;

/**
 * The hero's image of a screen-filling skill, drawn on the step's view.
 */
public final class SkillImageEffect extends AnimatedItem {
	private Drawable role;

	public SkillImageEffect(View view, Animation animation, Drawable role, boolean left) {
		super(view, animation, true);
		this.role = role;
	}

	@Override
	protected final void prepare() {
		ViewUtil.setBackground(view, role);
	}
}
