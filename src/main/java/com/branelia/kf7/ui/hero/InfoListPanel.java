/*
 * Shows a paged list of recent entries whose ids come from the file store. initView fills the
 * shared id list, and prependItems moves new ids to its head. loadPage turns the next slice of ids
 * into Hero records through the user cache, adding bare records for three fixed ids. show first
 * drops adapter rows whose ids have left the list, then resets the progress and total counts.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.cache.ListMerger;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.ListPage;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.ui.list.ClanView;
import com.branelia.kf7.ui.list.ItemListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InfoListPanel extends ListPage {

	/**
	 * Ordered id list shared by every method here. The first initView keeps the list returned by
	 * the file store, and later calls clear and refill that same list; loadPage locks on it.
	 */
	List items;

	@Override
	protected void clearState() {}

	@Override
	protected void init() {
		this.adapter = new ClanView();
		initFrame("信息列表");
	}

	@Override
	protected void initView() {
		List list = GameSession.fileStore.getRecentItems();
		if (items == null) {
			items = list;
		} else {
			items.clear();
			items.addAll(list);
		}
	}

	/**
	 * Nothing happens before initView has filled the id list. Walking data backwards keeps its
	 * order at the head: for data [A, B], B goes to index 0 and then A, giving [A, B, ...]. An id
	 * already present is removed first, so it appears only once.
	 */
	public void prependItems(List data) {
		if (items != null) {
			for (int i = data.size() - 1; i >= 0; i--) {
				Hero item = (Hero) data.get(i);
				if (items.contains(item.getId())) {
					items.remove(item.getId());
				}
				items.add(0, item.getId());
			}
			rootView.post(new AdapterRefreshTask(this, data));
		}
	}

	@Override
	public void show() {
		// Iterates over a copy of the adapter's items so rows can be removed from the adapter
		// during the loop. Progress and total are then set directly from the adapter size and the
		// id count.
		if (adapter != null && pageData != null) {
			List list = new ArrayList();
			list.addAll(adapter.getItems());
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				Hero item = (Hero) iterator.next();
				if (!items.contains(item.getId())) {
					adapter.removeItem(item);
					pageData.setProgress(pageData.getProgress() - 1);
				}
			}
			pageData.setProgress(adapter.getItems().size());
			pageData.setTotal(items.size());
		}
		super.show();
	}

	@Override
	public void onItemSelected(Object obj) {}

	@Override
	protected ItemListAdapter createAdapter() {
		return adapter;
	}

	@Override
	protected View createLeftButton() {
		SunkenButton button = new SunkenButton("删除", new View.OnClickListener() {
			public void onClick(View view) {
				new MessageDeleteView().setItems(items);
			}
		});
		return button.getView();
	}

	public void reload2() {
		open();
		reload();
	}

	@Override
	public void loadPage(PagedList mlist) throws GameException {
		// The page starts at the number of rows already loaded and ends a page further on, clamped
		// to the id count, e.g. 25 ids, 20 loaded and a page size of 10 give the slice 20 to 25. A
		// start past the end yields an empty page that still carries the total.
		synchronized (items) {
			int from = adapter.getCount();
			int to = from + mlist.getPageSize();
			if (to > items.size()) {
				to = items.size();
			}
			if (from > to) {
				mlist.setItems(new ArrayList());
				mlist.setTotal(items.size());
			} else {
				List ids = items.subList(from, to);
				List xlist = new ArrayList();
				xlist.addAll(ids);
				// ids 9001, 9002 and 9003 are not resolved through the user cache
				if (xlist.contains(9001)) {
					xlist.remove(Integer.valueOf(9001));
				}
				if (xlist.contains(9002)) {
					xlist.remove(Integer.valueOf(9002));
				}
				if (xlist.contains(9003)) {
					xlist.remove(Integer.valueOf(9003));
				}
				List datas = CacheMgr.resolveUsers(xlist);
				// Each fixed id found in the slice is added back as a Hero holding only that id,
				// so it still reaches the merge with the slice ids.
				if (ids.contains(9001)) {
					Hero hero = new Hero();
					hero.setId(Integer.valueOf(9001));
					datas.add(hero);
				}
				if (ids.contains(9003)) {
					Hero hero = new Hero();
					hero.setId(Integer.valueOf(9003));
					datas.add(hero);
				}
				if (ids.contains(9002)) {
					Hero hero = new Hero();
					hero.setId(Integer.valueOf(9002));
					datas.add(hero);
				}

				mlist.setItems(ListMerger.merge(ids, datas));
				mlist.setTotal(items.size());
			}
		}
	}

}
