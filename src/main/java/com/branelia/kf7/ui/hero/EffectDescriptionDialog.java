/*
 * Web page titled with the effect explanation; its URL is the levelCache text stored under keys
 * 1001 and 40.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.CacheMgr;

public final class EffectDescriptionDialog extends WebViewPage {
	public final String getUrl() {
		return CacheMgr.levelCache.getText(1001, 40);
	}

	protected final void initView() {
		super.initFrame("效果说明");
	}
}
