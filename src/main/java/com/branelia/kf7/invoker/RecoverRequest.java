/*
 * Sends the hero id and the ingot cost to recoverHero in run() and keeps the HeroInfoResponse in a
 * field. In onSuccess its reward is shown first, and the optional callback runs only after that,
 * so the callback sees the result already shown.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.message.HeroInfoResponse;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.task.Callback;

/**
 * Buys an end to a hero's recovery time (stamina) with ingots, applies what the server returns,
 * then runs the callback.
 */
public final class RecoverRequest extends Invoker {
    private Officer hero;

    private int cost;

    private Callback callback;

    private HeroInfoResponse result;

    public RecoverRequest(Officer hero, int cost, Callback callback) {
        this.hero = hero;
        this.cost = cost;
        this.callback = callback;
    }

    @Override
    protected final void run() throws GameException {
        // The cost is sent as given, because no price is worked out in this class.
        result = GameServerClient.getInstance().recoverHero(hero.getId(), cost);
    }

    @Override
    protected final void onSuccess() {
        context.showResult(result.getReward());
        // A null callback is allowed and is simply skipped.
        if (callback != null)
            callback.invoke();
    }

    @Override
    protected final String getFailMessage() {
        return "恢复体力失败";
    }

    @Override
    protected final String getLoadingMessage() {
        return "恢复体力中";
    }
}
