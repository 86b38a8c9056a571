package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.CacheMgr;

public final class EffectDescriptionDialog extends WebViewPage {
	/**
	 * The URL is read from the level cache each time it is requested.
	 */
	public final String getUrl() {
		return CacheMgr.levelCache.getString(1001, 40);
	}

	protected final void initView() {
		super.setTitle("效果说明");
	}
}
