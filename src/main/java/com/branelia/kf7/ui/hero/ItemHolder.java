/*
 * Holds the body, title and footer views of one TypeItemAdapter item.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class ItemHolder {
	View bodyView;
	View titleView;
	View footerView;
	
	final TypeItemAdapter owner;
	
	ItemHolder(TypeItemAdapter adapter) {
		this.owner = adapter;
	}
}
