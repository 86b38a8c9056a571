/*
 * Wraps a soul revive in a LevelGatedAction built with the cost; when executed, it starts a
 * ReviveSoulInvoker for the manor that the listener's page holds.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.LevelGatedAction;
import com.branelia.kf7.invoker.ReviveSoulInvoker;

final class ReviveRequest extends LevelGatedAction {
    final ReviveClickListener listener;
    
    ReviveRequest(ReviveClickListener listener, int cost) {
        super(cost);
        this.listener = listener;
    }
    
    @Override
    public final void execute() {
        new ReviveSoulInvoker(this.listener.page.manor.getId()).start2();
    }
}
