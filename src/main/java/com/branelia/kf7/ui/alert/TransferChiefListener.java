/*
 * Callback that, when invoked, starts a TransferChiefTask for the owning member-management dialog
 * through its marker constructor.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.task.Callback;

final class TransferChiefListener implements Callback {
    final MemberManageDialog owner;

    TransferChiefListener(MemberManageDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void invoke() {
        new TransferChiefTask(this.owner, (byte) 0).start2();
    }
}
