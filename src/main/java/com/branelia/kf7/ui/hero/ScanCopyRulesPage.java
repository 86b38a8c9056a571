/*
 * Rules web page whose URL comes from CacheMgr.levelCache.getText(1505, 2).
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.CacheMgr;

public final class ScanCopyRulesPage extends WebViewPage {

	public String getUrl() {
		return CacheMgr.levelCache.getText(1505, 2);
	}

	protected void initView() {
		super.initFrame("扫荡副本说明");
	}
}
