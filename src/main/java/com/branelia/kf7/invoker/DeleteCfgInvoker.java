/*
 * Clears the stored configuration through the context's file cache, then shows a two-part alert;
 * the alert, fail and loading texts all come from string resources.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.R;

public final class DeleteCfgInvoker extends Invoker {
    @Override
    protected final void run() {
        context.getFileCache().clearConfig();
    }

    @Override
    protected final void onSuccess() {
        context.alert(context.getString(R.string.DeleteCfgInvoker_onOK_1),
                context.getString(R.string.DeleteCfgInvoker_onOK_2), true);
    }

    @Override
    protected final String getFailMessage() {
        return context.getString(R.string.DeleteCfgInvoker_failMsg);
    }

    @Override
    protected final String getLoadingMessage() {
        return context.getString(R.string.DeleteCfgInvoker_loadingMsg);
    }
}
