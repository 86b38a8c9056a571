/*
 * Lists the player's heroes from GameSession.cityStore in their natural sort order and hands the
 * tapped hero to a new StrengthenPage. show() refills the adapter before the frame shows, so each
 * showing matches the store's current heroes.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.widget.AdapterView;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.ui.list.ItemListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Tavern's strengthen row: the player's heroes, best first; the hero tapped opens in the
 * strengthen page.
 */
public final class HeroEnhancePage extends FrameListPage implements AdapterView.OnItemClickListener {

	@Override
	public final void show() {
		// A copy, so the sort leaves the store's own list unchanged.
		List heroes = new ArrayList(GameSession.cityStore.getAll());
		Collections.sort(heroes);
		adapter.clearItems();
		adapter.addItems(heroes);
		adapter.notifyDataSetChanged();
		updateEmptyState();
		super.show();
	}

	@Override
	protected final void initView() {
		super.initFrame("选择强化将领");
		listView.setOnItemClickListener(this);
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		return new HeroPickAdapter();
	}

	@Override
	protected final String getEmptyDesc() {
		return "您的幕府中一名将领都没有";
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// The type check before the cast means a row holding anything other than an Officer is
		// ignored.
		if (item instanceof Officer) {
			new StrengthenPage().setHero((Officer) item);
		}
	}
}
