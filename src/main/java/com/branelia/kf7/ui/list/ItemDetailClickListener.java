/*
 * Opens a new HeroDetailDialog and passes it the ItemRecord captured at construction; the
 * ItemPanel reference is only stored.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.ui.hero.HeroDetailDialog;

final class ItemDetailClickListener implements View.OnClickListener {

	final ItemPanel panel;

	final ItemRecord hero;

	ItemDetailClickListener(ItemPanel panel, ItemRecord hero) {
		this.panel = panel;
		this.hero = hero;
	}

	@Override
	public final void onClick(View view) {
		new HeroDetailDialog().setItem(hero);
	}

}
