/*
 * Dialog form of the paged list: a style-2 CustomDialog whose content is a list layout with a
 * close button, header slot, footer loading view and empty view. The constructor gets the adapter
 * from createAdapter and wires scroll and click handling. reload resets pageData and starts a
 * LoadPageTask, scrolling to the bottom starts more, and applyData merges each loaded page into
 * the adapter. updateEmptyState, which switches between the list and the empty text, is not called
 * on the loading path, so subclasses call it when needed.
 */
package com.branelia.kf7.heroui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.branelia.kf7.R;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.ui.hero.FootLoadingHelper;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ListUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public abstract class ListPageBase extends CustomDialog implements
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	protected PagedList pageData;
	public ItemListAdapter adapter;
	protected ListView listView;
	protected View emptyView;
	protected FootLoadingHelper loadingIndicator;

	/**
	 * The lookups on dialogView work because initDialog has already placed the final createView
	 * layout. createAdapter runs inside this constructor, before the subclass's field
	 * initializers, so it must not read subclass fields.
	 */
	public ListPageBase() {
		super(2);
		setupCloseButton();
		listView = (ListView) dialogView.findViewById(R.id.listView);
		listView.setDividerHeight(0);
		loadingIndicator = new FootLoadingHelper(dialogView
				.findViewById(R.id.loading));
		loadingIndicator.hide();
		this.adapter = createAdapter();
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		emptyView = dialogView.findViewById(R.id.empty);
	}

	@Override
	public final View createView() {
		return engine.inflate(R.layout.page_listview);
	}
	
	@Override
	public void show() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		super.show();
	}
	
	public final void setTitle2(String title) {
		ViewUtil.setText(contentView, R.id.content_title, title);
	}
	
	protected abstract ItemListAdapter createAdapter();
	
	/**
	 * Each call adds another view, and earlier headers stay.
	 */
	protected final void setHeader(View view) {
		ViewGroup container = (ViewGroup) dialogView.findViewById(R.id.header);
		ViewUtil.show(container);
		container.addView(view);
	}
	
	/**
	 * Rows already in the adapter are removed before adding, and progress moves by the larger of
	 * the row count and the page size.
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
	
	/**
	 * Empty by default; when the adapter has no rows, it is shown as rich text.
	 */
	protected String getEmptyText() {
		return "";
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
		// Starts a load when the last row comes into view, unless one is running or the data is
		// finished.
		if (pageData != null
				&& (firstVisibleItem + visibleItemCount >= totalItemCount)) {
			if (!loadingIndicator.isLoading() && !pageData.isFinished()) {
				new LoadPageTask(this).start2();
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	/**
	 * Overrides CustomDialog.reload, so every show after the first clears the rows and loads from
	 * the start.
	 */
	protected final void reload() {
		pageData = new PagedList();
		adapter.clearItems();
		adapter.notifyDataSetChanged();
		new LoadPageTask(this).start2();
	}
	
	protected final void updateEmptyState() {
		if (adapter.isEmpty()) {
			ViewUtil.hide(listView);
			ViewUtil.show(emptyView);
			ViewUtil.setRichText(emptyView, getEmptyText());
		} else {
			ViewUtil.show(listView);
			ViewUtil.hide(emptyView);
		}
	}
}
