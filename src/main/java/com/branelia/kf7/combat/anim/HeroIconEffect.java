package com.branelia.kf7.combat.anim;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kf7.animation.AnimatedItem;
import com.branelia.kf7.model.FightRecord;
import com.branelia.kf7.util.ViewUtil;

/**
 * The icon of the hero who casts a screen-filling skill; a second view, when given, shows it too.
 */
public final class HeroIconEffect extends AnimatedItem {
	private View second;
	private FightRecord hero;

	public HeroIconEffect(View view, View second, Animation animation, FightRecord hero) {
		super(view, animation, true);
		this.second = second;
		this.hero = hero;
	}

	@Override
	protected final void prepare() {
		if (second != null)
			ViewUtil.show(second);
	}
}
