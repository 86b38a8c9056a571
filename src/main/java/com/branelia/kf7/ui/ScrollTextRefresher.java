/*
 * Replaces the scroll text's items with the save manager's current messages, leaving the list
 * empty when there are none, while holding the list's lock; advance runs after the lock is
 * released.
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.cache.GameSession;

final class ScrollTextRefresher implements Runnable {
    final ScrollText text;

    private ScrollTextRefresher(ScrollText text) {
        this.text = text;
    }

    ScrollTextRefresher(ScrollText text, byte b) {
        this(text);
    }

    @Override
    public final void run() {
        synchronized (this.text.items) {
            this.text.items.clear();
            if (GameSession.saveManager.getMessages() != null) {
                this.text.items.addAll(GameSession.saveManager.getMessages());
            }
        }
        this.text.advance();
    }
}
