/*
 * Framed page whose content is a ListView. initFrame builds the frame, inflates the list layout,
 * asks subclasses for an adapter and an optional header and footer, and appends an empty-state
 * view to the content area. updateEmptyState swaps the list and that view by whether the adapter
 * is empty, and scrollToView asks the list to smooth-scroll a visible row toward its top.
 */
package com.branelia.kf7.heroui;

import android.view.View;
import android.widget.ListView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.lang.reflect.Method;

/**
 * ListPage的构建应使用的是FramePage
 * 
 */
public abstract class FrameListPage extends FramePage {
	public ListView listView;
	public ItemListAdapter adapter;
	protected View emptyView;
	protected View footerView = null;
	protected View headerView = null;
	/**
	 * Picks the animated or the plain list layout in initFrame; initFrameNoAnim clears it first.
	 */
	protected boolean animated = true;

	public final ListView getListView() {
		return listView;
	}

	public final void scrollToView(View v) {
		int scrollY = 0;
		int[] pos1 = new int[] { -1, -1 };
		int[] pos2 = new int[] { -1, -1 };
		listView.getLocationOnScreen(pos1);
		// If v is not a child the index is -1, the loop below never runs and scrollY stays 0.
		int from = listView.indexOfChild(v);
		if (from != 0) {
			for (int i = from - 1; i >= 0; i--) {
				listView.getChildAt(i).getLocationOnScreen(pos2);
				if (pos2[1] <= pos1[1]) {
					// Finds the nearest earlier row whose top is at or above the list's top,
					// counts each row as 123 * scale pixels and subtracts how far that row sits
					// above. Example: scale 1, from 3, row 1 sitting 20px above gives 2 * 123 - 20
					// = 226.
					scrollY = (from - i) * (int) (123f * GameContext.scale) - (pos1[1] - pos2[1]);
					break;
				}
			}
		} else {
			v.getLocationOnScreen(pos2);
			scrollY = pos2[1] - pos1[1];
		}
		// About 10ms per 40px: 226px gives (5 + 1) * 10 = 60ms.
		int duration = (Math.abs(scrollY) / 40 + 1) * 10;
		// 通过反射调用smoothScrollBy，失败时忽略
		try {
			// A missing method or a failed call is swallowed, and the list stays where it is.
			Method method = listView.getClass().getMethod("smoothScrollBy", int.class, int.class);
			method.invoke(listView, new Integer(scrollY), new Integer(duration));
		} catch (Exception e) {
		}
	}

	@Override
	protected void initFrame(String title) {
		super.initFrame(title);
		setContentLayout(animated ? R.layout.common_frame_list : R.layout.common_frame_list_no_anim);
		listView = (ListView) rootView.findViewById(R.id.listView);
		adapter = createAdapter();
		headerView = createHeaderView();
		footerView = createFooterView();
		// Header and footer are added only once, and before setAdapter, which older ListView
		// versions require.
		if (listView.getHeaderViewsCount() == 0 && headerView != null) {
			listView.addHeaderView(headerView, null, false);
		}
		if (listView.getFooterViewsCount() == 0 && footerView != null) {
			listView.addFooterView(footerView, null, false);
		}
		if (adapter != null) {
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
		// A subclass returns 0 or less to have no empty view.
		if (getEmptyLayoutId() > 0) {
			emptyView = engine.inflate(getEmptyLayoutId(), contentView);
			contentView.addView(emptyView);
		}
	}

	protected final void initFrameNoAnim(String title) {
		animated = false;
		initFrame(title);
	}

	protected View createHeaderView() {
		return null;
	}

	/**
	 * 返回一个具体的Adapter
	 */
	protected abstract ItemListAdapter createAdapter();

	protected int getEmptyLayoutId() {
		return R.layout.empty_show;
	}

	public void updateEmptyState() {
		if (emptyView != null) {
			if (adapter.isEmpty()) {
				ViewUtil.hide(listView);
				ViewUtil.show(emptyView);
				ViewUtil.setText(rootView, R.id.emptyDesc, getEmptyDesc());
			} else {
				ViewUtil.show(listView);
				ViewUtil.hide(emptyView);
			}
		}
	}

	protected String getEmptyDesc() {
		return "";
	}

	protected View createFooterView() {
		return null;
	}

	/**
	 * Puts the layout above the list, as the page's header (its own rank, its reward…).
	 */
	protected final void setHeaderLayout(int layoutId) {
		headerView = engine.inflate(layoutId, contentView);
		// Index 0 puts it before the list layout added in initFrame, so this must run after
		// initFrame.
		contentView.addView(headerView, 0);
	}
}
