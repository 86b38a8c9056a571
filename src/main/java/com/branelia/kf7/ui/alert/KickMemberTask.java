/*
 * Removes the dialog's member from the family. run() asks the server to remove the member from the
 * family's city. The removal from the local id list happens in onSuccess, which also closes the
 * dialog and shows a colored confirmation.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.net.GameServerClient;

final class KickMemberTask extends Invoker {
    final MemberManageDialog owner;

    private KickMemberTask(MemberManageDialog dialog) {
        this.owner = dialog;
    }

    // package-visible entry point used by other classes of this package
    KickMemberTask(MemberManageDialog dialog, byte marker) {
        this(dialog);
    }

    @Override
    protected final String getFailMessage() {
        return "踢出家族失败";
    }

    @Override
    protected final String getLoadingMessage() {
        return "踢出家族...";
    }

    @Override
    protected final void onSuccess() {
        // The local id list changes here and not in run(), after the server call has returned.
        this.owner.guild.getIds().remove(this.owner.member.getId());
        this.owner.dismiss();
        context.alert(
            "你已经将"
            + "<font color='"
            + GameContext.getInstance().getColorString(R.color.k7_color5)
            + "'>"
            + this.owner.member.getLabel() + "</font>"
            + "踢出家族");
    }

    @Override
    protected final void run()
        throws GameException
    {
        // The member id comes first and the city id second here, the reverse of the order used by
        // assignGuildPosition.
        GameServerClient.getInstance().removeGuildMember(this.owner.member.getId().intValue(), this.owner.guild.getInfo().getCityId());
    }
}
