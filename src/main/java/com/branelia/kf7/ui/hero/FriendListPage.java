package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.ListPage;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.PlayerItemHolder;

/**
 * The player's friends (好友列表), page by page from the session's friend ids
 * (GameSession.getPagedItems), in PlayerItemHolder's rows: a friend's card, or his fiefs.
 */
public final class FriendListPage extends ListPage {

	@Override
	protected void initView() {
		adapter = new PlayerItemHolder(null);
		initFrame("好友列表");
	}

	@Override
	protected ItemListAdapter createAdapter() {
		return adapter;
	}

	@Override
	public void loadPage(PagedList page) throws GameException {
		GameSession.getPagedItems(page);
	}

	@Override
	public void onItemSelected(Object item) {
		// the row's own listeners open the card and the fiefs
	}

	@Override
	public void show() {
		super.show();
		reload();
	}
}
