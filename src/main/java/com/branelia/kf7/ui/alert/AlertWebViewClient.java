/*
 * Keeps link clicks inside the same web view by loading each URL there and returning true, so the
 * system does not handle the URL.
 */
package com.branelia.kf7.ui.alert;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AlertWebViewClient extends WebViewClient {
    final ActRewardDialog dialog;

    AlertWebViewClient(ActRewardDialog actRewardDialog) {
        dialog = actRewardDialog;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
