/*
 * Base page that shows a PagedList in a grid and loads it one page at a time. reload starts a
 * fresh list and the first DataLoadTask. onScroll starts the next task when the last item is
 * visible and the list is not finished. The loading flag is false while a task runs and is set
 * back to true by DataLoadTask, so only one load runs at a time. Subclasses fill the list in
 * loadData and supply the adapter.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.ui.list.ItemListAdapter;

import java.util.List;

public abstract class PagedListPage extends FramePage implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

	protected GridView gridView;

	protected ItemListAdapter adapter;

	protected PagedList data;
	
	/**
	 * True when a new page may be requested; it is cleared before each DataLoadTask starts.
	 */
	boolean loading = true;
	
	/**
	 * Shown as the loading message; with null, DataLoadTask shows no indicator.
	 */
	String requestKey;

	protected final void initView(String title) {
		super.initFrame(title);
		setContentLayout(R.layout.buy_god_soldiers);
		
		gridView = (GridView) this.getContentView().findViewById(R.id.gridView);
		
		gridView.setOnScrollListener(this);
		adapter = createAdapter();
		gridView.setAdapter(adapter);
		
		gridView.setPadding(0,0,0,0);
		gridView.setVerticalSpacing((int)(2 * GameContext.scale));
		gridView.setOnTouchListener(new ScrollTouchListener(this));
	}

	public final void setRequestKey(String key) {
		this.requestKey = key;
	}

	/**
	 * Setting data to null stops onScroll from requesting more pages.
	 */
	@Override
	protected final void clearState() {
		data = null;
		adapter.clearItems();
		adapter.notifyDataSetChanged();
		gridView.setAdapter(null);
	}

	protected abstract ItemListAdapter createAdapter();

	/**
	 * Moves the loaded page into the adapter, then advances progress by the larger of the items
	 * received and the page size, and empties the list for the next page. For example, 7 items
	 * with a page size of 20 add 20.
	 */
	protected void appendData() {
		List l = data.getItems();
		if (l != null && l.size() != 0) {
			adapter.addItems(l);
			adapter.onDataChanged();
		}
		data.addProgress(Math.max(l == null ? 0 : l.size(), data.getPageSize()));
		data.clearItems();
		adapter.notifyDataSetChanged();
	}

	protected final void reload() {
		data = new PagedList();
		adapter = createAdapter();
		gridView.setAdapter(adapter);

		adapter.clearItems();
		adapter.notifyDataSetChanged();
		// Cleared before the task starts, so a scroll during the first load cannot start a second
		// one.
		this.loading = false;
		new DataLoadTask(this).start2();
	}

	// Requests the next page once the last item is visible and no load is running
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (data != null) {
			if (firstVisibleItem + visibleItemCount >= totalItemCount) {
				if (!data.isFinished() && loading) {
					loading = false;
					loading = false;
					new DataLoadTask(this).start2();
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
	}

	public abstract void loadData(PagedList data) throws GameException;

}
