/*
 * Lists every hero from the city store, sorted with ArmyOrderComparator, under a header button
 * that shows the hero count against the player's maximum. The header and the adapter are each
 * built once from their own sorted list. A later show() call on an already active page re-sorts
 * the heroes, refills the adapter and rewrites the header text, while the first call only opens
 * the page.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.heroui.WoodButton;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.ui.list.HeroEvolveListAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;

import java.util.Collections;
import java.util.List;

public final class EvolveChecker extends FrameListPage {
	
	private WoodButton woodButton;
	
	/**
	 * All three must hold: level at least the template's required level, hero not occupied, and
	 * rank below 6. For example, rank 5 can qualify, but rank 6 never does.
	 */
	public static boolean isEvolvable(Officer hero) {
		return hero.getLevel() >= hero.getTemplate().getNeedLevel() && !hero.isOccupied()
				&& hero.getRank() < 6;
	}
	
	@Override
	public void show() {
		// the Tavern opens the page with show(): the first time it is opened
		if (!isActive()) {
			open();
			return;
		}
		super.show();
		List<Officer> heroes = GameSession.cityStore.getAll();
		Collections.sort(heroes, new ArmyOrderComparator(this));
		adapter.clearItems();
		adapter.addItems(heroes);
		adapter.notifyDataSetChanged();
		int size = heroes.size();
		String text = "将领:" + size + "/" + GameSession.player.getMaxHeroCount();
		woodButton.setName(text);
	}
	
	@Override
	protected void initView() {
		super.initFrame("选择进化将领");
	}

	@Override
	protected View createHeaderView() {
		List<Officer> heroes = GameSession.cityStore.getAll();
		Collections.sort(heroes, new ArmyOrderComparator(this));
		
		String text = "将领:" + heroes.size() + "/" + GameSession.player.getMaxHeroCount();
		woodButton = new WoodButton(text);
		return woodButton.getButton();
	}

	@Override
	protected ItemListAdapter createAdapter() {
		HeroEvolveListAdapter adapter = new HeroEvolveListAdapter();
		List<Officer> heroes = GameSession.cityStore.getAll();
		Collections.sort(heroes, new ArmyOrderComparator(this));
		adapter.addItems(heroes);
		return adapter;
	}

}
