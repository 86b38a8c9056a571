package com.branelia.kf7.animation;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.sound.SoundPlayer;
import com.branelia.kf7.ui.list.AnimationAdapter;
import com.branelia.kf7.util.ViewUtil;

/**
 * One step of a battle animation: an animation played on one view. With show set, the view is
 * made visible as the step starts. Subclasses set up the view in prepare() and recordTag() and
 * clean up in onDone(), which runs when the animation ends.
 */
public class AnimatedItem {
	protected View view;
	protected Animation animation;
	private boolean show;
	private String sound;
	private String tag;

	public AnimatedItem(View view, Animation animation, boolean show) {
		this.view = view;
		this.animation = animation;
		this.show = show;
	}

	/**
	 * A sound file name, e.g. "buff.ogg"; it plays as the step starts when res/raw holds it.
	 */
	public final void setSound(String sound) {
		this.sound = sound;
	}

	public final void setTag(String tag) {
		this.tag = tag;
	}

	protected void prepare() {
	}

	/**
	 * Marks the view with this step's tag, if it has one.
	 */
	protected void recordTag() {
		if (tag != null) {
			view.setTag(tag);
		}
	}

	protected void onDone() {
	}

	/**
	 * Starts the step.
	 */
	public void play() {
		prepare();
		recordTag();
		if (show) {
			ViewUtil.show(view);
		}
		if (sound != null) {
			int rawId = GameContext.getInstance().getResourceId(sound.replaceFirst("\\.[^.]*$", ""), "raw");
			if (rawId != 0) {
				SoundPlayer.play(rawId);
			}
		}
		animation.setAnimationListener(new AnimationAdapter() {
			@Override
			public void onAnimationEnd(Animation a) {
				onDone();
			}
		});
		view.startAnimation(animation);
	}
}
