/*
 * Contract for a paged source: reload restarts it, loadPage fills a PagedList, and the other
 * methods report its adapter, paging state and empty text.
 */
package com.branelia.kf7.heroui;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.ui.list.ItemListAdapter;

public interface PageSource {
	
	void reload();
	
	void loadPage(PagedList page) throws GameException;
	
	ItemListAdapter getAdapter();
	
	int getPageSize();
	
	boolean hasMore();
	
	String getEmptyText();
}
