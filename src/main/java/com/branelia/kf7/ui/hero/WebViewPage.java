/*
 * Abstract frame page that fills its body with a web view loading the URL its subclass supplies.
 * Link navigation and loading progress are handled by the page's own clients.
 */
package com.branelia.kf7.ui.hero;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.util.ViewUtil;

public abstract class WebViewPage extends FramePage {

	protected TextView titleView;
	protected ViewGroup bodyView;

	@Override
	protected final void initFrame(String title) {
		super.initFrame(title);
		// The content layout must be set before looking up the title and body views, which are
		// searched in rootView.
		setContentLayout(R.layout.recharge_direct);
		titleView = (TextView) rootView.findViewById(R.id.title);
		bodyView = (ViewGroup) rootView.findViewById(R.id.body);
		ViewGroup parent = bodyView;
		WebView view = ViewUtil.createWebView(engine.getActivity());
		view.setWebViewClient(new PageWebViewClient(this));
		view.setWebChromeClient(new PageChromeClient(this));
		// getUrl runs during initFrame, so a subclass must be able to return its URL by then.
		view.loadUrl(getUrl());
		parent.addView(view);
	}

	public abstract String getUrl();
}
