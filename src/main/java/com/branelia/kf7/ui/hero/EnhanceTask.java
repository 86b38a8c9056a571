/*
 * Sends one enhance request for a property of the page's target arm. On success it shows the
 * reward, plays a sound and floats an icon, chosen by the value gained, over the pressed row. The
 * constructor records the property's level and value before the request, and run reads them back
 * from GameSession.armPropStore after the call. onSuccess turns the difference into the gain,
 * using the level table in CacheMgr.armEnhanceCache. It ends with refreshProps so the rows show
 * the new state.
 */
package com.branelia.kf7.ui.hero;

import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.ArmProp;
import com.branelia.kf7.model.ArmPropLevel;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.sound.SoundPlayer;
import com.branelia.kf7.util.ViewUtil;

import java.util.Iterator;
import java.util.List;

final class EnhanceTask extends Invoker {
	
	protected void run() throws GameException {
		result = GameServerClient.getInstance().enhanceArmProp(page.target.getItemId(),
				prop.getId());
		// endLevel and endValue stay 0 if no property with this id is in the store.
		List props = GameSession.armPropStore.getArm(page.target.getItemId()).getProps();
		for (Iterator iter = props.iterator(); iter.hasNext();) {
			ArmProp item = (ArmProp) iter.next();
			if (item.getId() == prop.getId()) {
				endLevel = item.getLevel();
				endValue = item.getValue();
			}
		}		
	}

	protected final String getLoadingMessage() {
		return "强化" + prop.getName();
	}

	protected final String getFailMessage() {
		return "强化失败";
	}
	
	protected final void onSuccess() {
		SoundPlayer.play(R.raw.sfx_strengthening);
		context.showResult(result);
		int type = prop.getId();
		int delta = 0;
		
		// gained value, summed over every level passed when the level went up
		if (endLevel == startLevel) {
			// At the same level, a value of 20 before and 35 after gives a gain of 15.
			delta = endValue - startValue;
		} else {
			List pairs = CacheMgr.armEnhanceCache.getLevels(page.target.getItemId());
			for (Iterator iter2 = pairs.iterator(); iter2.hasNext();) {
				ArmPropLevel pair = (ArmPropLevel) iter2
						.next();
				// Example: from level 2 value 40 to level 4 value 10, with table values 50 at
				// level 2 and 60 at level 3, the gain is 10 + 60 + 10 = 80. Table rows above
				// endLevel add nothing.
				if (pair.getPropId() == type) {
					if (pair.getLevel() < startLevel)
						continue;
					if (pair.getLevel() == startLevel) {
						delta += (pair.getValue() - startValue);
					} else if (pair.getLevel() > startLevel
							&& pair.getLevel() < endLevel) {
						delta += pair.getValue();	
					} else if (pair.getLevel() == endLevel) {
						delta += endValue;	
					} 
				}
			}
		}
			
			
		int[] loc = new int[2];
		// The pressed row's screen position becomes the icon's start point in the absolute
		// overlay.
		parent.getLocationOnScreen(loc);
		
		ImageView iv = new ImageView(page.engine.getContext());
		// A gain of 0 or less leaves the ImageView without an image, yet it is still added and
		// animated.
		if (ArmEnhancePage.armIconRes(delta) != 0) {
			ViewUtil.setImage(iv, ArmEnhancePage.armIconRes(delta));
		}
		AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,	
				loc[0], loc[1]);
		page.effectLayout.addView(iv, lp);
		// With false, each child keeps its own timing: the icon rises 30 over the first 300 ms at
		// an x offset of 160 times GameContext.scale, then fades out from 600 ms to 900 ms.
		AnimationSet animationSet = new AnimationSet(false);
		TranslateAnimation translateAnimation = new TranslateAnimation(
				GameContext.scale * 160, GameContext.scale * 160, 0, -30);
		translateAnimation.setDuration(300);
		animationSet.addAnimation(translateAnimation);
		AlphaAnimation aa = new AlphaAnimation(1, 0);
		aa.setDuration(300);
		aa.setStartOffset(600);
		animationSet.addAnimation(aa);
		animationSet.setAnimationListener(new EnhanceEffectListener(page, iv));
		iv.startAnimation(animationSet);
		
		// The rows are redrawn last, after the icon is placed, so they show the new level, value
		// and cost.
		page.refreshProps();
	}

	private Reward3 result;
	private ArmProp prop;
	private int startLevel;
	private int startValue;
	private int endLevel;
	private int endValue;
	private ViewGroup parent;
	
	public EnhanceTask(ArmEnhancePage page, ArmProp prop, ViewGroup parent) {
		this.page = page;
		this.prop = prop;
		// Captured here, before the request is sent, as the baseline that onSuccess measures the
		// gain from.
		this.startLevel = prop.getLevel();
		this.startValue = prop.getValue();
		this.parent = parent;
	}
	final ArmEnhancePage page;
}
