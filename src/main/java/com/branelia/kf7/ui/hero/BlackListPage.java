package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.ListPage;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.ui.list.BlackListAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;

/**
 * The player's enemy list (仇人录), page by page from the session's enemy ids
 * (GameSession.fillItemList); a row shows the player's card, its delete button takes the player
 * off the list.
 */
public final class BlackListPage extends ListPage {

	@Override
	protected void initView() {
		adapter = new BlackListAdapter();
		initFrame("仇人录");
	}

	@Override
	protected ItemListAdapter createAdapter() {
		return adapter;
	}

	@Override
	public void loadPage(PagedList page) throws GameException {
		GameSession.fillItemList(page);
	}

	@Override
	public void onItemSelected(Object item) {
		// the row's own listeners open the card and the removal
	}

	/**
	 * Each show lists the session's enemy ids from the first page, so that a player taken off the
	 * list leaves it.
	 */
	@Override
	public void show() {
		super.show();
		reload();
	}

	/**
	 * Opens the list from its first page.
	 */
	public void refresh() {
		open();
	}
}
