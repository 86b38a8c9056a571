package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.ListPage;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.proto.DetailInfo;
import com.branelia.kf7.ui.list.HeroAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The applications to join the player's guild (its guild data), one applicant a row;
 * a row is answered in ApplyReplyDialog.
 */
public final class GuildApplyPage extends ListPage {
	private boolean force;

	@Override
	protected void initView() {
		adapter = new HeroAdapter(this);
		initFrame("家族申请");
	}

	@Override
	protected ItemListAdapter createAdapter() {
		return adapter;
	}

	@Override
	public void loadPage(PagedList page) throws GameException {
		GameSession.protectionState.refresh(force);
		List ids = new ArrayList();
		if (page.getProgress() == 0) {
			for (Iterator it = GameSession.protectionState.getData().getInfo().getApplies().iterator(); it.hasNext();) {
				ids.add(((DetailInfo) it.next()).getPrimary());
			}
		}
		page.setItems(CacheMgr.resolveUsers(ids));
		page.setTotal(ids.size());
	}

	@Override
	public void onItemSelected(Object item) {
		// the row's own listener opens the answer
	}

	/**
	 * Loads the list again; with force the guild's data is fetched anew first (after an answer).
	 */
	public void refresh(boolean force) {
		this.force = force;
		reload();
	}
}
