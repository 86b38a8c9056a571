/*
 * Claims the reward of a rank page. run asks the server to finish the quest whose number is the
 * page's rank type and keeps the returned reward. onSuccess uses that reward to update the screen
 * and the stored honor state. Failure and loading texts come from the two message methods.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.R;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.ui.alert.RewardTipDialog;
import com.branelia.kf7.util.ViewUtil;

final class ReceiveRewardTask extends Invoker {
    final RankPage parent;
    /**
     * Set by run and read by onSuccess, which therefore relies on run having finished without
     * throwing.
     */
    private Reward3 reward;
    
    ReceiveRewardTask(RankPage parent) {
        this.parent = parent;
    }
    
    @Override
    protected final void run() throws GameException {
        this.reward = GameServerClient.getInstance().finishQuest(this.parent.getRankType().number);
    }

    @Override
    protected final void onSuccess() {
        // The reward frame is hidden so it cannot be claimed again from this screen.
        ViewUtil.hideChild(this.parent.rootView, R.id.rewardFrame);
        // Stores true under the rank type number, recording that this rank's reward was taken.
        this.parent.engine.getHonor().save(this.parent.getRankType().number, true);
        this.parent.engine.showResult(this.reward);
        // The dialog title is the page title with a suffix, and reward.build() supplies its
        // content.
        new RewardTipDialog(this.parent.getTitle() + "奖励", this.reward.build()).show();
    }

    @Override
    protected final String getFailMessage() {
        return "领奖失败";
    }

    @Override
    protected final String getLoadingMessage() {
        return "领取奖励中";
    }
}
