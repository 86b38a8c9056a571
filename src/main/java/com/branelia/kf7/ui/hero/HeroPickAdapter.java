package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

/**
 * Rows of the player's heroes to pick from: card, type and name, level. The page that shows it
 * takes the taps (list item clicks).
 */
final class HeroPickAdapter extends ItemListAdapter {

	@Override
	public final int getLayoutId() {
		return R.layout.hero_pick_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		Officer hero = (Officer) item;
		ViewBinder.bindHero(view.findViewById(R.id.iconLayout), hero);
		ViewUtil.setRichText(view, R.id.name, hero.getTitleHtml() + " " + hero.getName());
		ViewUtil.setText(view, R.id.level, "LV:" + hero.getLevel());
	}
}
