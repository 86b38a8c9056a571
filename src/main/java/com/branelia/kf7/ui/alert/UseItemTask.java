/*
 * Started from BountyDetailDialog, this task reads the target user, the item name and the result
 * inflater from that dialog's fields.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;

/**
 * Invoker that publishes a bounty on the dialog's user. run keeps the server's reward and onSuccess
 * reports it.
 */
final class UseItemTask extends Invoker {
final BountyDetailDialog dialog;
private Reward3 reward;

UseItemTask(BountyDetailDialog bountyDetailDialog) {
this.dialog = bountyDetailDialog;
}

@Override
protected final void run() throws GameException {
// The reward is stored in a field because onSuccess reads it afterwards.
this.reward = GameServerClient.getInstance().publishWanted(this.dialog.user.getUserId().intValue());
}

@Override
protected final void onSuccess() {
this.dialog.dismiss();
// The success line is added to the reward before showResult so that it is displayed with it.
this.reward.addMessage("使用" + this.dialog.item.getDetail().getName() + "成功");
this.dialog.inflater.showResult(this.reward, false, true);
}

@Override
protected final String getFailMessage() {
return "使用" + this.dialog.item.getDetail().getName() + "失败";
}

@Override
protected final String getLoadingMessage() {
return "发布中...";
}
}
