/*
 * After login, refreshes the session protection state if it has a city, then updates the castle
 * panel's guild name. It runs with no loading indicator and empty fail and loading texts, and it
 * only logs errors.
 */
package com.branelia.kf7.invoker;

import android.util.Log;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.ui.hero.CastlePanel;

public final class FetchDataAfterLoginInvoker extends Invoker {
    @Override
    protected final void run() throws GameException {

        LevelCache player = GameSession.player;
        // Without a city nothing is refreshed, and onSuccess then leaves the panel alone as well.
        if (GameSession.protectionState.hasCity()) {
            GameSession.protectionState.refresh(true);
        }
    }

    @Override
    protected final void onError(GameException error) {
        Log.e("FetchDataAfterLoginInvoker", error.getMessage());
    }

    @Override
    protected final void onSuccess() {
        CastlePanel castlePanel = context.getCastlePanel();
        LevelCache player = GameSession.player;
        if (GameSession.protectionState.hasCity()) {
            // The castle panel may not exist yet, so the update is skipped in that case.
            if (castlePanel != null) {
                castlePanel.updateGuildName();
            }
        }
    }

    @Override
    protected final String getFailMessage() {
        return "";
    }

    @Override
    protected final String getLoadingMessage() {
        return "";
    }

    @Override
    protected final void showLoading() {

    }

    @Override
    protected final void hideLoading() {

    }
}
