/*
 * Keeps link navigation inside the recharge page's WebView by loading each requested URL into that
 * same view.
 */
package com.branelia.kf7.ui.alert;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class InnerWebViewClient extends WebViewClient {

	InnerWebViewClient(RechargePage paramRechargePage) {
		outer = paramRechargePage;
	}

	final RechargePage outer;

	@Override
	public boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		// Returning true after loading marks the URL as handled, so navigation stays in this view
		// instead of going to an external browser.
		paramWebView.loadUrl(paramString);
		return true;
	}

}
