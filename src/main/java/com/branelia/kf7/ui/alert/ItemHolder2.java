/*
 * Holds one row's item view, extra view and container for its owning ItemListAdapter.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.ui.list.ItemListAdapter;

final class ItemHolder2 {
	final ItemListAdapter owner;

	public View itemView;
	public View extraView;
	public ViewGroup container;

	ItemHolder2(ItemListAdapter owner) {
		this.owner = owner;
	}

}
