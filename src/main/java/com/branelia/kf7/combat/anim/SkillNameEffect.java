/*
 * AnimatedItem step for a skill name: prepare writes the name into the upperSkillName child of the
 * view and, when a second view is given, into the same child of that view.
 */
package com.branelia.kf7.combat.anim;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kf7.R;
import com.branelia.kf7.animation.AnimatedItem;
import com.branelia.kf7.util.ViewUtil;

/**
 * The name of a screen-filling skill; a second view, when given, shows it too.
 */
public final class SkillNameEffect extends AnimatedItem {
	private View second;
	private String name;

	public SkillNameEffect(View view, View second, Animation animation, String name) {
		super(view, animation, true);
		this.second = second;
		this.name = name;
	}

	@Override
	protected final void prepare() {
		ViewUtil.setText(view, R.id.upperSkillName, name);
		// A null second is allowed and skips the copy. Only the second view is made visible here;
		// the main view's visibility is not touched.
		if (second != null) {
			ViewUtil.setText(second, R.id.upperSkillName, name);
			ViewUtil.show(second);
		}
	}
}
