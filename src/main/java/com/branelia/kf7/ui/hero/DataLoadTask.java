/*
 * Runs one page load for a PagedListPage: run fills the page's PagedList through loadData, and
 * onSuccess hands the loaded items to appendData. An error, or a success while data is still set,
 * puts owner.loading back to true, which lets onScroll request the next page.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;

final class DataLoadTask extends Invoker {
	
	final PagedListPage owner;

	DataLoadTask(PagedListPage owner) {
		this.owner = owner;
	}
	
	@Override
	protected final void run() throws GameException {
		if (owner.data != null) {
			owner.loadData(owner.data);
		}
	}

	@Override
	protected final void onError(GameException e) {
		super.onError(e);
		owner.loading = true;
	}

	@Override
	protected final void onSuccess() {
		if (owner.data != null) {
			owner.appendData();
			owner.loading = true;
		}
	}

	@Override
	protected final String getFailMessage() {
		return "";
	}

	@Override
	protected final String getLoadingMessage() {
		return owner.requestKey;
	}

	@Override
	protected final void showLoading() {
		if (owner.requestKey != null) {
			GameContext.getInstance().showLoading(owner.requestKey);
		}
	}

}
