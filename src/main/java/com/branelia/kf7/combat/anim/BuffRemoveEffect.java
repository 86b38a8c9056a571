package com.branelia.kf7.combat.anim;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kf7.animation.AnimatedItem;
import com.branelia.kf7.util.ViewUtil;

/**
 * A buff icon that goes: the icon is hidden and its slot freed once the step ends.
 */
public final class BuffRemoveEffect extends AnimatedItem {
	public BuffRemoveEffect(View view, Animation animation) {
		super(view, animation, true);
	}

	@Override
	protected final void onDone() {
		ViewUtil.hide(view);
		view.setTag(null);
	}
}
