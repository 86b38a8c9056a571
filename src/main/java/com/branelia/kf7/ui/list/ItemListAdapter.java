/*
 * Base adapter that keeps its rows in a raw list. Subclasses supply the layout id and bindView,
 * and getView inflates that layout when no view is recycled, then binds the item at that position.
 * Apart from removeItem, the methods that change the list do not call notifyDataSetChanged, so
 * callers must call it after changing items. getItems returns the live list, so changes made
 * through it act on the adapter directly.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import com.branelia.kf7.core.GameContext;

public abstract class ItemListAdapter extends BaseAdapter {
	protected List items = new ArrayList();

	public abstract int getLayoutId();

	public final int indexOfItem(Object info) {
		return this.items.indexOf(info);
	}

	public abstract void bindView(View v, Object obj, int pos);

	public void addItems(List items) {
		// Null or empty input adds nothing, so setItems(null) simply empties the list.
		if (items != null && !items.isEmpty()) {
			this.items.addAll(items);
		}
	}

	/**
	 * Replaces the items by the given list; like addItems, it leaves notifying to the caller.
	 */
	public void setItems(List items) {
		this.items.clear();
		addItems(items);
	}

	/**
	 * Unlike the List overload, this one does not check for null, and a null array throws while it
	 * loops.
	 */
	public final void addItems(Object[] objs) {
		for (Object obj : objs) {
			this.items.add(obj);
		}
	}

	public final void addItem(Object item) {
		this.items.add(item);
	}

	public final void prependItems(List items) {
		// Walking from the end keeps the given order: prepending [a, b] onto [c] adds b and then
		// a, giving [a, b, c].
		for (int i = items.size() - 1; i >= 0; i--) {
			prependItem(items.get(i));
		}
	}

	public final void removeItem(Object info) {
		this.items.remove(info);
		notifyDataSetChanged();
	}

	// moves an existing item to the top instead of duplicating it
	public final void prependItem(Object item) {
		// contains and remove use equals, so an equal item already in the list is moved to the
		// front rather than doubled.
		if (this.items.contains(item)) {
			this.items.remove(item);
		}
		this.items.add(0, item);
	}

	public void onDataChanged() {
	}

	public final void clearItems() {
		this.items.clear();
	}

	public final List getItems() {
		return this.items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	// out-of-range positions are clamped to the first or last item
	@Override
	public Object getItem(int pos) {
		if (this.items == null || this.items.size() == 0)
			return null;
		if (pos < 0)
			pos = 0;
		if (pos >= this.items.size())
			pos = this.items.size() - 1;
		return this.items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View v, ViewGroup p) {
		if (v == null) {
			v = GameContext.getInstance().inflate(getLayoutId());
		}
		bindView(v, getItem(pos), pos);
		return v;
	}

	public final Object getLastItem() {
		return this.items.size() == 0 ? null : this.items.get(this.items.size() - 1);
	}
}
