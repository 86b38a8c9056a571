/*
 * Swaps a dialog's loading indicator and scroll area as its web page loads: the loading view shows
 * while progress is below 100, and the scroll view replaces it once progress reaches 100.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.branelia.kf7.R;
import com.branelia.kf7.util.ViewUtil;

final class AlertWebChromeClient extends WebChromeClient {
    final ActRewardDialog dialog;

    AlertWebChromeClient(ActRewardDialog actRewardDialog) {
        dialog = actRewardDialog;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Progress reports are ignored while the dialog has no content view.
        if (dialog.contentView != null) {
            if (newProgress == 100) {
                ViewUtil.hideChild(dialog.contentView, R.id.loading);
                ViewUtil.showChild(dialog.contentView, R.id.scroll);
                return;
            }
            ViewUtil.showChild(dialog.contentView, R.id.loading);
            ViewUtil.hideChild(dialog.contentView, R.id.scroll);
        }
    }
}
