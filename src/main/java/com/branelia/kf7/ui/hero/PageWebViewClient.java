/*
 * Web view client that keeps link navigation inside the same view: it loads each requested URL
 * itself and reports the load as handled.
 */
package com.branelia.kf7.ui.hero;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageWebViewClient extends WebViewClient {
	final WebViewPage owner;

	PageWebViewClient(final WebViewPage owner) {
		this.owner = owner;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view,
			String url) {
		view.loadUrl(url);
		return true;
	}
}
