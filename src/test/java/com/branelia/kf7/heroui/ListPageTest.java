package com.branelia.kf7.heroui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.ui.list.ItemListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The paged list page: it loads a page when its last row shows, until the server has no more.
 */
@RunWith(RobolectricTestRunner.class)
public class ListPageTest {

	static final class RowAdapter extends ItemListAdapter {
		public int getLayoutId() {
			return android.R.layout.simple_list_item_1;
		}

		public void bindView(View v, Object row, int pos) {
			((TextView) v).setText(String.valueOf(row));
		}
	}

	/** A list of 45 rows served a page at a time, as a server would. */
	static final class RowsPage extends ListPage {
		final AtomicInteger loads = new AtomicInteger();

		protected void initView() {
			initFrame("列表");
		}

		protected ItemListAdapter createAdapter() {
			return new RowAdapter();
		}

		public void loadPage(PagedList page) {
			loads.incrementAndGet();
			List rows = new ArrayList();
			for (int i = page.getProgress(); i < 45 && i < page.getProgress() + page.getPageSize(); i++) {
				rows.add("row " + i);
			}
			page.setItems(rows);
			page.setTotal(45);
		}

		public void onItemSelected(Object item) {
		}
	}

	private RowsPage page;

	@Before
	public void openPage() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GameContext.setInstance(new GameActivity(activity));
		page = new RowsPage();
		page.open();
	}

	/** Waits until the page's load task has run and handed its rows to the list. */
	private void settle() throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (!page.loadingIndicator.isLoading()) {
				return;
			}
			Thread.sleep(10);
		}
	}

	private void scrollTo(int first, int visible) throws InterruptedException {
		page.onScroll(page.listView, first, visible, page.adapter.getCount());
		settle();
	}

	@Test
	public void loadsNextPageWhenLastRowShowsAndStopsAtEnd() throws InterruptedException {
		page.reload();
		settle();
		assertEquals(20, page.adapter.getCount());
		assertTrue(page.rootView.getParent() != null);

		scrollTo(0, 10); // the last row is still below
		assertEquals(1, page.loads.get());

		scrollTo(10, 10);
		assertEquals(40, page.adapter.getCount());
		scrollTo(30, 10);
		assertEquals(45, page.adapter.getCount());
		assertEquals("row 44", page.adapter.getLastItem());

		scrollTo(35, 10); // everything is there: no more loads
		assertEquals(3, page.loads.get());
	}
}
