/*
 * Delayed cleanup that clears the animation on a finished gain icon and removes it from the page
 * overlay.
 */
package com.branelia.kf7.ui.hero;

final class EffectRemover implements Runnable {
    final EnhanceEffectListener listener;
	
	EffectRemover(EnhanceEffectListener listener){
		this.listener = listener;
	}

	public final void run() {
		// Does nothing when the overlay is gone or no longer holds the view.
		if (listener.page.effectLayout != null && listener.page.effectLayout.indexOfChild(listener.view) != -1) {
			listener.view.clearAnimation();
			listener.page.effectLayout.removeView(listener.view);
		}
	}	
}
