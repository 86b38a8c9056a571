/*
 * Posted after the display delay to hide the bar's layout and clear its pending message, letting
 * queueMessage accept another.
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.util.ViewUtil;

final class HideMessageTask implements Runnable {
    final WorldMessageBar owner;

    HideMessageTask(WorldMessageBar owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        ViewUtil.hide(this.owner.messageLayout);
        this.owner.pendingMessage = null;
    }
}
