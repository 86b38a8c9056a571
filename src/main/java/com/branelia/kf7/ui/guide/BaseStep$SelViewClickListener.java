/*
 * Click handler that finishes the owning guide step at most once. It drops clicks inside the
 * owner's delay window, then completes the step, clears its window and advances it.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

public class BaseStep$SelViewClickListener implements
        android.view.View.OnClickListener {

    final BaseStep owner;
    private boolean clicked;

    protected BaseStep$SelViewClickListener(BaseStep basestep) {
        owner = basestep;
        clicked = false;
    }

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - owner.lastClickTime < owner.delay)
            return;
        if (BaseStep.isBlocked())
            return;
        // The clicked flag turns later clicks into no-ops, so this listener runs onComplete and
        // advance only once for its step.
        if (!clicked) {
            clicked = true;
            BaseStep basestep = owner;
            // Clearing waiting ends the Worker's repost loop, so the arrow is taken down on the
            // Worker's next run.
            basestep.waiting = false;
            basestep.onComplete();
            basestep.onPrepare();
            BaseStep.clearWindow(basestep);
            basestep.advance();
        }
    }

}
