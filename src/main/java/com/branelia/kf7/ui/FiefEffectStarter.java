/*
 * Second step of FiefLayoutView.showFiefEffect, posted 200 ms in: it reveals the target fief view
 * with a fade-in and starts blinkView's upward slide.
 */
package com.branelia.kf7.ui;

import android.view.View;

import com.branelia.kf7.util.ViewUtil;

final class FiefEffectStarter implements Runnable {
    final FiefLayoutView owner;
    final View target;

    FiefEffectStarter(FiefLayoutView owner, View target) {
    	super();
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void run() {
        ViewUtil.show(this.target);
        this.target.setAnimation(FiefLayoutView.getAlphaInAnimation());
        ViewUtil.show(this.owner.blinkView);
        this.owner.blinkView.startAnimation(this.owner.getSlideAnimation());
    }
}
