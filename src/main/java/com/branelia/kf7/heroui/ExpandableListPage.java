/*
 * Base for an expandable list whose data arrives page by page. A subclass supplies the adapter and
 * the loadPage step. bindAdapter must run before refresh, which resets data to an empty PagedList
 * and starts a DataLoadTask. That task calls loadPage and then updateList, which advances the
 * paging state and redraws. Every scroll event starts another task while data exists, the footer
 * loader is not loading and data is not finished.
 */
package com.branelia.kf7.heroui;

import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.ui.hero.FootLoadingHelper;

import java.util.List;

/**
 *         该类是一个创建ExpandableListView的模板类——简易类 定义了一些抽象函数方便调用
 * 
 */
public abstract class ExpandableListPage implements AbsListView.OnScrollListener {

	protected BaseExpandableListAdapter adapter;
	protected ExpandableListView listView;
	protected View headerView;
	protected PagedList data;
	protected FootLoadingHelper loader;

	public ExpandableListPage(ExpandableListView listView, View footView, View headerView) {
		super();
		this.listView = listView;
		listView.setDividerHeight(0);// 去掉上下分隔线
		this.loader = new FootLoadingHelper(footView);
		loader.hide();
		this.headerView = headerView;
	}

	protected abstract BaseExpandableListAdapter createAdapter();

	/**
	 * 创建adapter并绑定到列表
	 */
	protected final void bindAdapter() {
		adapter = createAdapter();
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
	}

	public abstract void loadPage(PagedList data) throws GameException;

	public final void refresh() {
		data = new PagedList();
		adapter.notifyDataSetChanged();
		new DataLoadTask(this).start2();
	}

	protected void updateList() {
		final List items = data.getItems();
		// Advances by at least a full page: 7 items with a page size of 20 adds 20, while 25 items
		// adds 25.
		int n = Math.max(items.size(), data.getPageSize());
		data.addProgress(n);
		data.clearItems();
		adapter.notifyDataSetChanged();
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (data != null && !loader.isLoading() && !data.isFinished()) {
			new DataLoadTask(this).start2();
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
