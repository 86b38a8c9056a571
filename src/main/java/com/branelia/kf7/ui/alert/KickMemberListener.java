/*
 * Callback that, when invoked, starts a KickMemberTask for the owning member-management dialog
 * through its marker constructor.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.task.Callback;

final class KickMemberListener implements Callback {
    final MemberManageDialog owner;

    KickMemberListener(MemberManageDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void invoke() {
        new KickMemberTask(this.owner, (byte) 0).start2();
    }
}
