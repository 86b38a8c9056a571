/*
 * Sends a recruit request for the dialog's role and hero, then closes the dialog, plays a sound,
 * announces the recruited count and stores the returned city data.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.R;
import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.sound.SoundPlayer;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.message.RecruitResult;
import com.branelia.kf7.net.GameServerClient;

final class RecruitTask extends Invoker {
    private RecruitResult recruitResult;
    private int recruitCount;
    final RecruitDialog dialog;

    RecruitTask(RecruitDialog paramRecruitDialog) {
        this.dialog = paramRecruitDialog;
    }

    @Override
    protected final void run() throws GameException {
        // The count is saved in a field so that the success message reports the number that was
        // sent, even if the dialog's input changes later.
        this.recruitCount = RecruitDialog.getRecruitCount(this.dialog);
        this.recruitResult = GameServerClient.getInstance().recruit(this.dialog.role.getId(), this.dialog.hero.getItemId(), 2, this.recruitCount);
    }

    @Override
    protected final void onSuccess() {
        this.dialog.hide();
        SoundPlayer.play(R.raw.sfx_recruit);
        GameActivity localGameActivity = this.context;
        String str = "" + this.recruitCount;
        // Wraps the count in a colored font tag for the rich-text alert.
        str = "<font color='" + this.context.getColorString(R.color.k7_color5) + "'>" + str + "</font>";
        localGameActivity.alert("招募成功", "恭喜你招募了" + str + "名" + this.dialog.hero.getNameText(), false);
        this.context.showResult(this.recruitResult.getReturnInfo(), false, false);
        // Updates the shared session city info from the server's result, after the alert and the
        // result display.
        GameSession.cityInfo.copyFrom(this.recruitResult.getCityInfo());
    }

    @Override
    protected final String getFailMessage() {
        return "训练失败";
    }

    @Override
    protected final String getLoadingMessage() {
        return "训练中…";
    }
}
