/*
 * Keeps the notice dialog's title blank while its page loads and restores the stored title once
 * progress reaches 100.
 */
package com.branelia.kf7.ui.alert;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class NoticeWebChromeClient extends WebChromeClient {
	final NoticeWebDialog dialog;
	
	NoticeWebChromeClient(NoticeWebDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			dialog.setTitle(dialog.title);
		} else {
			dialog.setTitle("");
		}
	}
}
