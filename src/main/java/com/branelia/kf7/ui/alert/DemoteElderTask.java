package com.branelia.kf7.ui.alert;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.net.GameServerClient;

final class DemoteElderTask extends Invoker {
    final MemberManageDialog owner;

    private DemoteElderTask(MemberManageDialog dialog) {
        this.owner = dialog;
    }

    // package-visible entry point used by other classes of this package
    DemoteElderTask(MemberManageDialog dialog, byte marker) {
        // The marker byte is ignored.
        this(dialog);
    }

    @Override
    protected final String getFailMessage() {
        return "废除长老失败";
    }

    @Override
    protected final String getLoadingMessage() {
        return "废除长老";
    }

    @Override
    protected final void onSuccess() {
        this.owner.dismiss();
        context.alert(
            "<font color='"
            + GameContext.getInstance().getColorString(R.color.k7_color5)
            + "'>"
            + this.owner.member.getLabel()
            + "</font>" + "已废除成为" + this.owner.guild.getInfo().getName() + "家族的成员了");
    }

    @Override
    protected final void run() throws GameException {
        // Position 0 clears the elder role; PromoteElderTask uses the same call with position 1.
        GameServerClient.getInstance().assignGuildPosition(
                owner.guild.getInfo().getCityId(),
                owner.member.getId().intValue(), 0);
        
        if (this.owner.guild != null) {
            // Reached only if the assignment did not throw, so the local list follows the server.
            this.owner.guild.getInfo().removeElder(owner.member.getId().intValue());
        }
    }
}
