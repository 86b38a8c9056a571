/*
 * List page that shows a list of ids as heroes for deletion, loading one slice of ids per page and
 * resolving them through the user cache. setItems stores the ids, then opens and reloads the page.
 * show drops adapter heroes whose ids left the list. The id list also serves as the paging lock.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.ListMerger;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.ListPage;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.ui.list.ClanAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;

public final class MessageDeleteView extends ListPage {
	/**
	 * Source of all ids. loadPage slices it, and show checks adapter heroes against it.
	 */
	private List items;

	@Override
	public final void loadPage(final PagedList pageData) throws GameException {
		synchronized (items) {
			// Paging resumes from the adapter's current size. For example, 20 entries shown with a
			// page size of 10 gives the slice 20 to 30, clipped to the list size.
			int start = adapter.getCount();
			int end = start + pageData.getPageSize();
			if (end > items.size()) {
				end = items.size();
			}
			// This happens only when the adapter holds more entries than the id list, and then an
			// empty page is returned.
			if (start > end) {
				pageData.setItems(new ArrayList());
				pageData.setTotal(items.size());
			} else {
				List ids = items.subList(start, end);
				List list = new ArrayList();
				list.addAll(ids);
				// The ids 9001, 9002 and 9003 are kept out of the user lookup. Instead, each one
				// present in the slice gets a bare Hero carrying only its id.
				if (list.contains(9001)) {
					list.remove(Integer.valueOf(9001));
				}
				if (list.contains(9003)) {
					list.remove(Integer.valueOf(9003));
				}
				if (list.contains(9002)) {
					list.remove(Integer.valueOf(9002));
				}
				List users = CacheMgr.resolveUsers(list);
				if (ids.contains(9001)) {
					Hero hero = new Hero();
					hero.setId(Integer.valueOf(9001));
					users.add(hero);
				}
				if (ids.contains(9003)) {
					Hero hero = new Hero();
					hero.setId(Integer.valueOf(9003));
					users.add(hero);
				}
				if (ids.contains(9002)) {
					Hero hero = new Hero();
					hero.setId(Integer.valueOf(9002));
					users.add(hero);
				}
				List result = ListMerger.merge(ids, users);
				pageData.setItems(result);
				pageData.setTotal(items.size());
			}
		}
	}

	@Override
	public final void onItemSelected(Object item) {
	}

	public final void setItems(List items) {
		this.items = items;
		open();
		reload();
	}

	@Override
	protected final View createLeftButton() {
		return new SunkenButton("完成", new CloseClick(this)).getView();
	}

	@Override
	public final void show() {
		if (adapter != null && pageData != null) {
			List originItems = new ArrayList();
			originItems.addAll(adapter.getItems());
			// Iterating a copy lets removeItem change the adapter's items without disturbing this
			// loop.
			for (Iterator it = originItems.iterator(); it.hasNext();) {
				Hero v = (Hero) it.next();
				if (!items.contains(v.getId())) {
					adapter.removeItem(v);
					pageData.setProgress(pageData.getProgress() - 1);
				}
			}
			// Progress is then set directly to the remaining count, which overrides the decrements
			// made above.
			pageData.setProgress(adapter.getItems().size());
			pageData.setTotal(items.size());
		}
		super.show();
	}

	@Override
	protected final void initView() {
		adapter = new ClanAdapter(items);
		initFrame("删除信息");
	}

	@Override
	protected final void clearState() {
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		return adapter;
	}
}
