/*
 * Starts the owner animator's fade-out on its view. FadeStartListener posts this runnable to the
 * view.
 */
package com.branelia.kf7.animation;

final class FadeRunnable implements Runnable {
	final FadeStartListener owner;

	FadeRunnable(FadeStartListener fadeStartListener) {
		this.owner = fadeStartListener;
	}

	@Override
	public final void run() {
		this.owner.owner.view.startAnimation(this.owner.owner.fadeOutAnimation);
	}
}
