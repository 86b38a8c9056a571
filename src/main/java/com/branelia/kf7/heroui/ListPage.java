/*
 * Pages rows into the list of a FrameListPage. initFrame adds the footer loading view and
 * registers this page for scroll and item clicks. reload resets pageData and starts a
 * LoadListTask, and reaching the bottom starts another while none is loading and the data is not
 * finished. That task calls loadPage and then applyData, which merges the new rows into the
 * adapter and advances the progress.
 */
package com.branelia.kf7.heroui;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.branelia.kf7.R;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.ui.hero.FootLoadingHelper;
import com.branelia.kf7.util.ListUtil;

import java.util.List;

/**
 * Paged list built on FrameListPage. It adds a footer loading indicator and loads more rows when
 * scrolled to the bottom.
 */
public abstract class ListPage extends FrameListPage implements
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	public PagedList pageData;
	public FootLoadingHelper loadingIndicator;

	/**
	 * Final, so every subclass gets the footer and both listeners.
	 */
	@Override
	protected final void initFrame(String title) {
		super.initFrame(title);
		View loadingView = engine.inflate(R.layout.loading);
		contentView.addView(loadingView);
		loadingIndicator = new FootLoadingHelper(loadingView);
		loadingIndicator.hide();
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void show() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		super.show();
	}

	@Override
	protected void clearState() {
		super.clearState();
		pageData = null;
		adapter.clearItems();
		adapter.notifyDataSetChanged();
		listView.setAdapter(null);
	}

	public void reload() {
		pageData = new PagedList();
		adapter.clearItems();
		adapter.notifyDataSetChanged();
		startLoadTask();
	}

	/**
	 * Drops rows the adapter already holds, then moves progress by at least one full page: 3 rows
	 * with a page size of 10 still move it by 10.
	 */
	protected void applyData() {
		List<?> newItems = pageData.getItems();
		if (newItems == null || newItems.size() == 0) {
		} else {
			ListUtil.removeContained(newItems, adapter.getItems());
			adapter.addItems(newItems);
		}
		pageData.addProgress(Math.max(newItems.size(), pageData.getPageSize()));
		pageData.clearItems();
		adapter.notifyDataSetChanged();
	}

	public abstract void loadPage(PagedList page) throws GameException;

	public abstract void onItemSelected(Object item);

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Object item = adapter.getItem(position);
		if (item != null) {
			onItemSelected(item);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Fires when the last visible row reaches the end; the loading check keeps repeated scroll
		// events from stacking tasks.
		if (pageData != null
				&& (firstVisibleItem + visibleItemCount >= totalItemCount)) {
			if (!loadingIndicator.isLoading() && !pageData.isFinished()) {
				startLoadTask();
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Overridable, so a subclass can change how a load is started.
	 */
	protected void startLoadTask() {
		new LoadListTask(this).start2();
	}
}
