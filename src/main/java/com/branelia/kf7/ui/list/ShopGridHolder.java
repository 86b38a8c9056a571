/*
 * Caches one shop cell's icon, name, price, discount badge and shadow views for reuse by getView.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

final class ShopGridHolder {
	final ShopGridAdapter adapter;
	View itemIcon;
	View itemName;
	View itemPrice;
	View discountBg;

	ShopGridHolder(ShopGridAdapter shopGridAdapter) {
		this.adapter = shopGridAdapter;
	}

	View itemShadow;
}
