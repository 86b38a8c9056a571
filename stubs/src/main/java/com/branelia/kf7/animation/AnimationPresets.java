// STAND-IN: the battle renderer's animations (not rebuilt); see the class comment and README.md.
package com.branelia.kf7.animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.branelia.kf7.core.GameContext;

/**
 * STAND-IN (renderer): the animations of a battle's steps. Each preset is one plain animation of
 * its kind (a move, a fade or a scale) of a fixed short length; the game's own timings and
 * curves are not known.
 */
public final class AnimationPresets {
	private static final long LENGTH = 300;

	private static Animation timed(Animation a) {
		a.setDuration(LENGTH);
		return a;
	}

	private static Animation fade(float from, float to) {
		return timed(new AlphaAnimation(from, to));
	}

	private static Animation move(float fromX, float toX, float fromY, float toY) {
		return timed(new TranslateAnimation(fromX, toX, fromY, toY));
	}

	private static Animation scale(float from, float to) {
		return timed(new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f));
	}

	/** A step away from the screen's edge, towards the other side, in pixels. */
	private static float step(boolean firstSide) {
		return (firstSide ? -40 : 40) * GameContext.scale;
	}

	public final Animation idle() {
		return fade(1, 1);
	}

	public final Animation floatUp() {
		return move(0, 0, 0, -40 * GameContext.scale);
	}

	public final Animation popUp() {
		return scale(0.5f, 1);
	}

	public final Animation bump(boolean firstSide) {
		return move(0, step(firstSide), 0, 0);
	}

	public final Animation pulseIn() {
		return scale(1.5f, 1);
	}

	public final Animation pulseOut() {
		return scale(1, 1.5f);
	}

	public final Animation shake(boolean firstSide) {
		return move(0, -step(firstSide) / 4, 0, 0);
	}

	public final Animation shrinkFromDouble(boolean firstSide) {
		return scale(2, 1);
	}

	public final Animation slideIn(boolean firstSide) {
		return move(step(firstSide), 0, 0, 0);
	}

	public final Animation slideOut(boolean firstSide) {
		return move(0, step(firstSide), 0, 0);
	}

	public final Animation slideTo(boolean firstSide, int distance) {
		return move(0, firstSide ? -distance : distance, 0, 0);
	}

	public final Animation scaleFade() {
		return fade(1, 0);
	}

	public final Animation barSpacingAnim() {
		return fade(0, 1);
	}

	public final Animation skillShow() {
		return fade(0, 1);
	}

	public final Animation skillHide() {
		return fade(1, 0);
	}

	public final Animation skillNameShow() {
		return scale(0.5f, 1);
	}

	public final Animation skillIconHide() {
		return fade(1, 0);
	}

	public final Animation curtainOpen() {
		return fade(0, 1);
	}

	public final Animation curtainShow() {
		return fade(0, 1);
	}

	public final Animation troopCurtainShow() {
		return fade(0, 1);
	}

	public final Animation curtainHide() {
		return fade(1, 0);
	}

	public final Animation curtainClose() {
		return fade(1, 0);
	}

	public final Animation backgroundShow() {
		return fade(0, 1);
	}

	public final Animation backgroundHide() {
		return fade(1, 0);
	}

	public final Animation titleShow() {
		return fade(0, 1);
	}

	public final Animation heroEnter() {
		return move(-80 * GameContext.scale, 0, 0, 0);
	}

	public final Animation heroStay() {
		return fade(1, 1);
	}

	public final Animation heroLeave() {
		return move(0, 80 * GameContext.scale, 0, 0);
	}
}
