/*
 * Posted by queueMessage so that showMessage renders the pending message on the UI thread.
 */
package com.branelia.kf7.ui;

final class ShowMessageTask implements Runnable {
    final WorldMessageBar owner;

    ShowMessageTask(WorldMessageBar owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.showMessage(this.owner.pendingMessage);
    }
}
