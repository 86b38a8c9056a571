/*
 * Runnable posted by RecordManager after record changes: it redraws the main screen when one
 * exists and, if the current panel is a CastlePanel, updates its territory info.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.hero.BasePanel;
import com.branelia.kf7.ui.hero.CastlePanel;

final class RefreshTask implements Runnable {

    final RecordManager owner;

    private RefreshTask(RecordManager owner) {
        this.owner = owner;
    }

    public final void run() {
        if (GameContext.getInstance().getMainScreen() != null) {
            GameContext.getInstance().getMainScreen().refreshView();
        }
        if (GameContext.getInstance().getCurrentPanel() != null) {
            BasePanel tmpPanel = GameContext.getInstance().getCurrentPanel();
            if ((tmpPanel instanceof CastlePanel)) {
                ((CastlePanel) tmpPanel).updateTerritoryInfo();
            }
        }
    }


    /**
     * The form RecordManager calls, with a byte of 0; it hands over to the private constructor.
     */
    RefreshTask(RecordManager recordmanager, byte byte1) {
        this(recordmanager);
    }
}
