/*
 * Collects one reward by id from the server, then plays a sound, sets a success message on the
 * reward and shows it.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.R;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.sound.SoundPlayer;

public final class ReceiveRewardInvoker extends Invoker {

    private long rewardId;
    private Reward3 reward;

    public ReceiveRewardInvoker(long rewardId) {
        this.rewardId = rewardId;
    }

    @Override
    protected final void run() throws GameException {
        reward = GameServerClient.getInstance().receiveReward(rewardId);
    }

    @Override
    protected final void onSuccess() {
        SoundPlayer.play(R.raw.sfx_receive);
        // The message is set on the returned reward object before the reward is shown, so
        // showResult displays it.
        reward.setMessage("收获成功");
        context.showResult(reward, false, true);
    }

    @Override
    protected final String getFailMessage() {
        return "收获失败";
    }

    @Override
    protected final String getLoadingMessage() {
        return "收获中";
    }
}
