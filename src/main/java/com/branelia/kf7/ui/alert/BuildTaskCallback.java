/*
 * Callback handed to the fief slot effect; when invoked, it completes a BuildTask's deferred
 * inherited success handling.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.task.Callback;

final class BuildTaskCallback implements Callback {
    final BuildTask task;

    BuildTaskCallback(BuildTask task) {
        this.task = task;
    }

    @Override
    public void invoke() {
        task.defaultOnOK();
    }

}
