/*
 * Chrome client that switches the page between its loading view and its scroll content as load
 * progress changes.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.branelia.kf7.R;
import com.branelia.kf7.util.ViewUtil;

final class PageChromeClient extends WebChromeClient {
	final WebViewPage owner;

	PageChromeClient(final WebViewPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onProgressChanged(WebView view,
			int newProgress) {
		if (owner.rootView != null) {
			// Only a progress of 100 shows the content; any lower value, such as 40, shows the
			// loading view instead.
			if (newProgress == 100) {
				ViewUtil.hideChild(owner.rootView, R.id.loading);
				ViewUtil.showChild(owner.rootView, R.id.scroll);
			} else {
				ViewUtil.showChild(owner.rootView, R.id.loading);
				ViewUtil.hideChild(owner.rootView, R.id.scroll);
			}
		}
	}
}
