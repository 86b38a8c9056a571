/*
 * Final step of FiefLayoutView.showFiefEffect, posted 900 ms in: it stops and resets the light and
 * blink views, then runs the callback if one was given.
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.ViewUtil;

final class EffectEndRunnable implements Runnable {
    final FiefLayoutView owner;
    final Callback callback;

    EffectEndRunnable(FiefLayoutView owner, Callback callback) {
    	super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.owner.lightView.clearAnimation();
        ViewUtil.reset(this.owner.lightView);
        this.owner.blinkView.clearAnimation();
        ViewUtil.reset(this.owner.blinkView);
        if (this.callback != null) {
            this.callback.invoke();
        }
    }
}
