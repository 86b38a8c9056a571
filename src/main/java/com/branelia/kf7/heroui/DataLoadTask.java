/*
 * Background task that loads the next page of an ExpandableListPage's data through loadPage and
 * then refreshes the list on success, showing the page's footer loader meanwhile. Both steps are
 * skipped when the page has no data object.
 */
package com.branelia.kf7.heroui;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;

final class DataLoadTask extends Invoker {

	final ExpandableListPage page;

	DataLoadTask(ExpandableListPage page) {
		super();
		this.page = page;
	}

	@Override
	protected final void run() throws GameException {
		if (page.data != null) {
			page.loadPage(page.data);
		}
	}

	@Override
	protected final void onSuccess() {
		if (page.data != null) {
			page.updateList();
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
		page.loader.show();
	}

	@Override
	protected final void hideLoading() {
		page.loader.hide();
	}

}
