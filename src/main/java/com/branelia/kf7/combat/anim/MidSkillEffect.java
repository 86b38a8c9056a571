/*
 * AnimatedItem step that, in prepare, fills the view's icon child with the skill drawable and its
 * name child with the text.
 */
package com.branelia.kf7.combat.anim;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.branelia.kf7.R;
import com.branelia.kf7.animation.AnimatedItem;
import com.branelia.kf7.util.ViewUtil;

/**
 * A troop's skill shown in the middle: its icon and name.
 */
public final class MidSkillEffect extends AnimatedItem {
	private Drawable skill;
	private String text;

	public MidSkillEffect(View view, View frame, Animation animation, Drawable skill, String text) {
		super(view, animation, true);
		this.skill = skill;
		this.text = text;
	}

	@Override
	protected final void prepare() {
		// The icon and the name are children of view that are found by id, not view itself.
		ViewUtil.setBackground(view, R.id.icon, skill);
		ViewUtil.setText(view, R.id.name, text);
	}
}
