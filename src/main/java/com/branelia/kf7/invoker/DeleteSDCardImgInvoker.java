/*
 * Empties the context's file cache and calls deleteFile with the battle-log key and a fixed
 * battle-log name, then shows an alert; the alert, fail and loading texts come from string
 * resources.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.R;
import com.branelia.kf7.GameConfig;

public final class DeleteSDCardImgInvoker extends Invoker {
    @Override
    protected final void run() {
        context.getFileCache().clearCache();
        context.getFileCache().deleteFile(GameConfig.BATTLE_LOG_KEY, "_battlelog_v1_");
    }

    @Override
    protected final void onSuccess() {
        context.alert(context.getString(R.string.DeleteSDCardImgInvoker_onOK));
    }

    @Override
    protected final String getFailMessage() {
        return context.getString(R.string.DeleteSDCardImgInvoker_failMsg);
    }

    @Override
    protected final String getLoadingMessage() {
        return context.getString(R.string.DeleteSDCardImgInvoker_loadingMsg);
    }
}
