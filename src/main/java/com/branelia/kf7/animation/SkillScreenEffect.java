/*
 * Plays a skill screen animation without the flag the other effects pass. When it finishes, it
 * hides the eight overlay views of the skill display under the anchor view, then runs the base
 * completion.
 */
package com.branelia.kf7.animation;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kf7.R;
import com.branelia.kf7.util.ViewUtil;

public final class SkillScreenEffect extends AnimatedItem {
	
	private View anchorView;
	
	public SkillScreenEffect(View view, View anchorView, Animation animation) {
		super(view, animation, false);
		this.anchorView = anchorView;
	}
	
	@Override
	protected final void onDone() {
		ViewUtil.hide(this.anchorView.findViewById(R.id.screenSkillFrame));
		ViewUtil.hide(this.anchorView.findViewById(R.id.screenSkillImg));
		ViewUtil.hide(this.anchorView.findViewById(R.id.screenSkillName));
		ViewUtil.hide(this.anchorView.findViewById(R.id.screenSkillName1));
		ViewUtil.hide(this.anchorView.findViewById(R.id.screenHeroIcon));
		ViewUtil.hide(this.anchorView.findViewById(R.id.screenHeroIcon1));
		ViewUtil.hide(this.anchorView.findViewById(R.id.screenSkillBg));
		ViewUtil.hide(this.anchorView.findViewById(R.id.screenSkillLight));
		
		// The base completion runs only after all the overlay views are hidden.
		super.onDone();
	}
}
