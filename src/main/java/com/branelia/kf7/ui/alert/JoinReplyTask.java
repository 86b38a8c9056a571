/*
 * Sends an accept or reject reply to a family join application through ClanApplyInvoker. On error
 * it closes the reply dialog before the base error handling runs. On success it shows the reward,
 * refreshes the parent window, closes the dialog and reports the outcome, where accept 1 means the
 * member joined.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.ClanApplyInvoker;
import com.branelia.kf7.model.Hero;

final class JoinReplyTask extends ClanApplyInvoker {
    final ApplyReplyDialog owner;

    public JoinReplyTask(ApplyReplyDialog dialog, int accept,
            Hero user, int applyId) {
        // The superclass takes the arguments in a different order from this constructor: applyId,
        // user, accept.
        super(applyId, user, accept);
        owner = dialog;
    }

    @Override
    protected final void onError(GameException exception) {
        this.owner.dismiss();
        super.onError(exception);
    }

    @Override
    protected final void onSuccess() {
        context.showResult(result.getReward());
        this.owner.parentWindow.refresh(true);
        this.owner.dismiss();
        if (this.accept == 1) {
            context.alert("<font color='blue'>"
                    + this.owner.getMember().getEscapedLabel()
                    + "</font>"
                    + "已成功加入你的家族");
        } else {
            context.alert("你拒绝了" + "<font color='blue'>"
                    + this.owner.getMember().getEscapedLabel() + "</font>" + "的申请");
        }
    }
}
