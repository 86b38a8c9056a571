/*
 * Shows the server's list of lucky winners through a LuckyListAdapter. initView sets the adapter
 * before initFrame and reload run, since createAdapter only returns that field.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.ListPage;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.LuckyListAdapter;

import java.util.List;

/**
 * E8, the lucky winners: who won what from the lucky machines (LuckyListAdapter, as the server
 * lists them: requestRewardList).
 */
public final class LuckyListPage extends ListPage {

	@Override
	protected final void initView() {
		adapter = new LuckyListAdapter();
		super.initFrame("幸运儿");
		reload();
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		return adapter;
	}

	@Override
	public final void loadPage(PagedList page) throws GameException {
		// One request fetches the whole list and the page's progress is not read, so the total
		// always equals the number of items set.
		List winners = GameServerClient.getInstance().requestRewardList();
		page.setTotal(winners.size());
		page.setItems(winners);
	}

	@Override
	public final void onItemSelected(Object item) {
	}
}
