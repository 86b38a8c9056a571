package com.branelia.kf7.ui.hero;

import android.widget.GridView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.ui.list.HeroStatisticsAdapter;

/**
 * Every kind of hero (prop_hero.csv) in a grid, with its quality; a kind opens its card
 * (HeroStatisticsAdapter).
 */
public final class HeroStatisticsPage extends FramePage {

	@Override
	protected final void initView() {
		initFrame("将领图鉴");
		setContentLayout(R.layout.hero_statistics);
		HeroStatisticsAdapter adapter = new HeroStatisticsAdapter();
		adapter.addItems(CacheMgr.titleCache.getAll());
		((GridView) contentView.findViewById(R.id.gridView)).setAdapter(adapter);
	}
}
