/*
 * Asks the server to identify one general by id, shows the reward from the reply, then runs the
 * optional callback.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.task.Callback;

public final class ConfirmInvoker extends Invoker {
    private long generalId;
    private Callback callback;

    private Reward3 result;

    public ConfirmInvoker(long generalId, Callback callback) {
        this.generalId = generalId;
        this.callback = callback;
    }

    @Override
    protected final void run() throws GameException {
        // Only the reward part of the reply is kept, and onSuccess relies on it having been set
        // here.
        result = GameServerClient.getInstance().requestProgressIdentify(generalId).getReward();
    }

    @Override
    protected final void onSuccess() {
        context.showResult(result);
        // A null callback is allowed and is simply skipped.
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    protected final String getFailMessage() {
        return "鉴定失败";
    }

    @Override
    protected final String getLoadingMessage() {
        return "正在鉴定中";
    }
}
