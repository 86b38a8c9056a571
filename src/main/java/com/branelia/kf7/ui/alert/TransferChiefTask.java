/*
 * Hands family leadership to the dialog's member. run() sends position 2 through
 * assignGuildPosition. onSuccess applies the change locally: it sets the leader, pushes the
 * updated family info into cityInfoCache and makes the member the current session entry. It then
 * closes the dialog and announces the new leader.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.net.GameServerClient;

final class TransferChiefTask extends Invoker {
    final MemberManageDialog owner;

    private TransferChiefTask(MemberManageDialog dialog) {
        this.owner = dialog;
    }

    // package-visible entry point used by other classes of this package
    TransferChiefTask(MemberManageDialog dialog, byte marker) {
        this(dialog);
    }

    @Override
    protected final String getFailMessage() {
        return "转让族长失败";
    }

    @Override
    protected final String getLoadingMessage() {
        return "转让族长";
    }

    @Override
    protected final void onSuccess() {
        // Local state changes in onSuccess rather than in run(), unlike PromoteElderTask.
        this.owner.guild.getInfo().setLeader(this.owner.member.getId().intValue());
        // The cache is updated after setLeader, so the info it stores carries the new leader id.
        CacheMgr.cityInfoCache.update(this.owner.guild.getInfo());
        // The transferred member becomes the session's current entry from here on.
        GameSession.currentEntry = this.owner.member;
        this.owner.dismiss();
        context.alert("<font color='"
                + GameContext.getInstance().getColorString(R.color.k7_color5)
                + "'>" + this.owner.member.getLabel() + "</font>" + "已成为"
                + this.owner.guild.getInfo().getName() + "家族的族长了");
    }

    @Override
    protected final void run() throws GameException {
        GameServerClient.getInstance().assignGuildPosition(
                this.owner.guild.getInfo().getCityId(),
                this.owner.member.getId().intValue(), 2);
    }
}
