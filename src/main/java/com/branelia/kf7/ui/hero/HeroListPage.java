package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.ui.list.HeroListAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.heroui.WoodButton;

import java.util.Collections;
import java.util.List;

/**
 * Shows the player's heroes in sorted order. The header button displays the current count against
 * the player's maximum. On a later call, show() reloads the list from the city store and refreshes
 * the adapter and the empty-state view.
 */
public final class HeroListPage extends FrameListPage {
	private List heroes;
	/**
	 * Assigned only in createRightButton, and the refresh path in show() dereferences it, so that
	 * button must have been created first.
	 */
	private WoodButton headerView2;

	@Override
	public final void show() {
		// the Tavern opens the page with show(): the first time it is opened
		if (!isActive()) {
			open();
			return;
		}
		// Re-reads and sorts the full store on every show, so heroes gained or lost elsewhere
		// appear without rebuilding the page.
		List ol = GameSession.cityStore.getAll();
		Collections.sort(ol);
		this.heroes = ol;
		this.adapter.clearItems();
		this.adapter.addItems(this.heroes);
		this.adapter.notifyDataSetChanged();
		updateEmptyState();
		int heroCount = this.heroes.size();
		int maxCount = GameSession.player.getMaxHeroCount();
		// For example, 12 heroes against a maximum of 20 shows "12/20".
		this.headerView2.setName("将领:" + heroCount + "/" + maxCount);
		super.show();
	}

	@Override
	protected final View createRightButton() {
		this.headerView2 = new WoodButton("");
		return this.headerView2.getButton();
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		return new HeroListAdapter();
	}

	@Override
	protected final void initView() {
		super.initFrame("将领列表");
	}

	@Override
	protected final String getEmptyDesc() {
		return "您的幕府中一名将领都没有<br><br>快去[酒馆]中招募将领吧";
	}
}
