/*
 * Guarded task for one unit in BattleScreen.unitViews: it hides that unit's stat view and shows
 * its die view with a one-second zoom from double size and a fade-in.
 */
package com.branelia.kf7.ui;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.branelia.kf7.R;
import com.branelia.kf7.util.ViewUtil;

final class StatDieAnimTask extends GuardedBattleTask {
	final BattleScreen owner5;

	StatDieAnimTask(BattleScreen owner, int index) {
		super(owner, (byte) 0);
		this.owner5 = owner;
		this.index = index;
	}

	final int index;

	@Override
	public final void execute() {
		// index must be a valid position in unitViews.
		View v = owner5.unitViews[index].findViewById(R.id.stat);
		v.clearAnimation();
		ViewUtil.hide(v);
		View v1 = owner5.unitViews[index].findViewById(R.id.die);
		ViewUtil.show(v1);

		ScaleAnimation sa = new ScaleAnimation(2.0F,1.0F,2.0F,1.0F,Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		sa.setDuration(1000);

		AnimationSet as = new AnimationSet(true);
		as.addAnimation(sa);

		AlphaAnimation aa = new AlphaAnimation(0.0F, 1.0F);
		aa.setDuration(1000);
		as.addAnimation(aa);

		// A factor of 4 keeps the change slow at first and fast near the end, so the view stays
		// mostly large and faint until late.
		as.setInterpolator(new AccelerateInterpolator(4.0F));

		v1.startAnimation(as);
	}
}
