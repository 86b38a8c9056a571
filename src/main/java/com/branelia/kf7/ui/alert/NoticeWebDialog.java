/*
 * Shows a web page inside a dialog. Each show() builds a new WebView, attaches clients that keep
 * navigation in the view and tie the title to load progress, loads the URL, and adds the view to
 * the body container.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.UrlHelper;
import com.branelia.kf7.util.ViewUtil;

public final class NoticeWebDialog extends CustomDialog {
	String title = "";
	private ViewGroup bodyContainer;
	private String baseUrl;
	
	private NoticeWebDialog(String baseUrl) {
		super(1);
		super.setupCloseButton();
		// The field initializer has already made title empty here, and the public constructor
		// assigns the real title only afterward. The shown title therefore stays blank until
		// NoticeWebChromeClient sees progress 100.
		super.setTitle(title);
		this.baseUrl = baseUrl;
		bodyContainer = (ViewGroup) contentView.findViewById(R.id.body);
	}
	
	public NoticeWebDialog(String baseUrl, String title) {
		this(baseUrl);
		this.title = title;
	}
	
	@Override
	public void show() {
		ViewGroup container = bodyContainer;
		WebView webView = ViewUtil.createWebView(engine.getContext());
		webView.setWebViewClient(new NoticeWebViewClient(this));
		webView.setWebChromeClient(new NoticeWebChromeClient(this));
		// The address is baseUrl followed directly by UrlHelper's query parameters and the global
		// URL suffix; no separator is inserted here.
		webView.loadUrl(baseUrl + "" + UrlHelper.getQueryParams() + ""
				+ GameContext.urlSuffix);

		// Every call adds another WebView to the same container.
		container.addView(webView);
		super.show();
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_system_notify);
	}
}
