package com.branelia.kf7.combat.anim;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kf7.animation.AnimatedItem;

/**
 * The background of a screen-filling skill, by the skill's type.
 */
public final class SkillBackgroundEffect extends AnimatedItem {
	public SkillBackgroundEffect(View view, Animation animation, boolean left, int type) {
		super(view, animation, true);
	}
}
