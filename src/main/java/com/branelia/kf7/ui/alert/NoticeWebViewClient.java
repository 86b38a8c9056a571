/*
 * Keeps link navigation inside the notice dialog: each requested URL is loaded into the same
 * WebView, and returning true skips the default handling.
 */
package com.branelia.kf7.ui.alert;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class NoticeWebViewClient extends WebViewClient {
	final NoticeWebDialog dialog;
	
	NoticeWebViewClient(NoticeWebDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
