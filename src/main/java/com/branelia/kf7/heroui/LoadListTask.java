/*
 * Invoker task that loads one page for a ListPage: run calls loadPage, onSuccess merges the result
 * through applyData, and the show and hide hooks drive the page's footer indicator instead of a
 * loading message. Both steps are skipped when pageData is null, so a page cleared mid-load drops
 * the result. onError also sets the total to 0.
 */
package com.branelia.kf7.heroui;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;

final class LoadListTask extends Invoker {
	
	final ListPage page;

	LoadListTask(ListPage page) {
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
	protected final void onError(GameException exception) {
		super.onError(exception);
		if (this.page.pageData != null) {
			this.page.pageData.setTotal(0);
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
