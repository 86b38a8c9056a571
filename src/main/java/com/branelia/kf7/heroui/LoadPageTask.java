/*
 * Performs the same load steps as LoadListTask, but for a ListPageBase dialog: run calls loadPage
 * and onSuccess calls applyData, each only while pageData is set, and the footer indicator stands
 * in for a loading message. It has no onError override, so the total is not reset on failure.
 */
package com.branelia.kf7.heroui;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;

final class LoadPageTask extends Invoker {
	
	final ListPageBase page;

	LoadPageTask(ListPageBase page) {
		this.page = page;
	}

	@Override
	protected final void run() throws GameException {
		if (page.pageData != null) {
			page.loadPage(page.pageData);
		}
	}

	@Override
	protected final void onSuccess() {
		if (page.pageData != null) {
			page.applyData();
		}
	}
	
	@Override
	protected final String getFailMessage() {
		return "获取数据失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return null;
	}

	@Override
	protected final void showLoading() {
		page.loadingIndicator.show();
	}

	@Override
	protected final void hideLoading() {
		page.loadingIndicator.hide();
	}
}
