/*
 * First step of the hero guide. It shows a full-screen welcome with the castle panel's background
 * bitmap, a fixed tip and an animated light and name, and it only appears over the castle panel.
 * Clicks are held off for four seconds, and finishing the step recycles that bitmap before Step101
 * follows.
 */
package com.branelia.kf7.ui.guide;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.common.animation.AnimationTask;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.hero.CastlePanel;
import com.branelia.kf7.util.ViewUtil;

public class Step100 	extends BaseStep
{
	View heroView;
	private AnimationTask flashAnim;
	
	private View winLight;
	
	/**
	 * Builds a 500 ms slide that starts one screen width off the left edge and speeds up as it
	 * reaches its resting place, with a StepAnimListener bound to the step.
	 */
	static Animation createSlideInAnimation(Step100 step) {
		TranslateAnimation animation = new TranslateAnimation(-GameContext.screenWidth, 0.0F, 0.0F, 0.0F);
		animation.setDuration(500L);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setAnimationListener(new StepAnimListener(step));
		return animation;
	}
	
	// bit 1 of the guide flags marks the hero guide as done
	public static boolean hasSeenHeroGuide() {
		// Shifting right by one and masking with 1 reads bit 1. For example, flags 6 (binary 110)
		// give 3 & 1 = 1, so the result is true.
		return (GameSession.player.getGuideFlags()>>1&1)==1;
	}
	
	public Step100() {
		heroView = app.inflate(R.layout.hero_guild);
	}
	
	@Override
	protected final boolean shouldShow() {
		if(GameContext.getInstance().getCurrentPanel()==null)
			return false;
		else
			return GameContext.getInstance().getCurrentPanel() instanceof CastlePanel;
	}

	@Override
	protected final void buildStep() {
		// Four seconds must pass before the selection listener accepts a click.
		setDelay(4000);
		
		guideWindow.addView(heroView, new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.FILL_PARENT, AbsoluteLayout.LayoutParams.FILL_PARENT, 0, 0));
		
		View itemView = heroView.findViewById(R.id.hero);
		ViewUtil.setImage(itemView, GameContext.getInstance().getCastlePanel().getBgBitmap());
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) itemView.getLayoutParams();
		lp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		// Each margin is a fraction of the screen, computed as multiply-then-divide in integers.
		// On an 800 pixel high screen this gives 120 for the image, 616 for the tip, 80 for the
		// light and 151 for the name (13600 / 90 rounded down).
		lp.topMargin = GameContext.screenHeight * 15 / 100;
		
		
		final View tipView = heroView.findViewById(R.id.tipText);
		final String tip = "恭喜大人，一代美女虞姬前来投奔！<br>她将助您征战七圣大陆，成就宏图霸业！";
		ViewUtil.setText(tipView, tip);
		lp = (FrameLayout.LayoutParams) tipView.getLayoutParams();
		lp.topMargin = GameContext.screenHeight * 77 / 100;
		
		winLight = heroView.findViewById(R.id.win_light);
		lp = (FrameLayout.LayoutParams) winLight.getLayoutParams();
		lp.topMargin = GameContext.screenHeight / 10;
		
		final View fireView = winLight;
		final View winName = heroView.findViewById(R.id.tipText);
		final View name = heroView.findViewById(R.id.name);
        lp = (FrameLayout.LayoutParams) name.getLayoutParams();
        lp.rightMargin = GameContext.screenWidth / 8;
        lp.topMargin = GameContext.screenHeight*17/90;
		
		// StepAnimTask drives the light, name and tip views; it starts here and is kept in
		// flashAnim.
		flashAnim = new StepAnimTask(this, fireView, name, winName);
        flashAnim.start();
	}

	@Override
	protected final View getTargetView() {
		return guideWindow;
	}

	@Override
	protected final void onComplete() {
		// Frees the bitmap that buildStep displayed once the step is done; a null bitmap leaves
		// nothing to recycle.
		Bitmap bitmap = GameContext.getInstance().getCastlePanel().getBgBitmap();
		if (bitmap != null) {
			bitmap.recycle();
		}	
	}

	@Override
	protected final BaseStep nextStep() {
		return new Step101();
	}

}
