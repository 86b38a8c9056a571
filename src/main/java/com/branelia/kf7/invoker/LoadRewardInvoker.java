package com.branelia.kf7.invoker;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;

/**
 * Records the player's guide flags and shows the reward the reply holds, with no loading indicator,
 * no fail or loading text, and a no-op error handler.
 */
public final class LoadRewardInvoker extends Invoker {

    private long guideFlags;
    private Reward3 reward;

    public LoadRewardInvoker(long guideFlags) {
        this.guideFlags = guideFlags;
    }

    @Override
    protected final void run() throws GameException {
        reward = GameServerClient.getInstance().requestRecord(guideFlags);
    }

    @Override
    protected final void onError(GameException error) {

    }

    @Override
    protected final void onSuccess() {
        // The session player may not exist yet; the flags update is skipped then, while the
        // reward is still shown.
        if (GameSession.player != null) {
            GameSession.player.updateGuideFlags(guideFlags);
        }
        context.showResult(reward, false, true);
    }

    @Override
    protected final String getFailMessage() {
        return null;
    }

    @Override
    protected final String getLoadingMessage() {
        return null;
    }

    @Override
    protected final void showLoading() {

    }

    @Override
    protected final void hideLoading() {

    }
}
