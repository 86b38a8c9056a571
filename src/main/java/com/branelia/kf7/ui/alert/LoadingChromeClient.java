/*
 * Switches the recharge page between its loading indicator and its scrollable content as the
 * embedded web page reports load progress.
 */
package com.branelia.kf7.ui.alert;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.branelia.kf7.R;
import com.branelia.kf7.util.ViewUtil;

final class LoadingChromeClient extends WebChromeClient {

	LoadingChromeClient(RechargePage paramRechargePage) {
		outer = paramRechargePage;
	}

	final RechargePage outer;

	@Override
	public void onProgressChanged(WebView paramWebView, int paramInt) {
		// Skips updates while the page has no root view yet, since the children to toggle live
		// under it.
		if (outer.rootView != null) {
			// Only a full 100 counts as loaded; any partial value, such as 40, shows the spinner
			// and hides the content.
			if (paramInt == 100) {
				ViewUtil.hideChild(outer.rootView, R.id.loading);
				ViewUtil.showChild(outer.rootView, R.id.scroll);
			} else {
				ViewUtil.showChild(outer.rootView, R.id.loading);
				ViewUtil.hideChild(outer.rootView, R.id.scroll);
			}
		}
	}

}
