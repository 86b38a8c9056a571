package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.ui.hero.GuildApplyPage;
import com.branelia.kf7.util.ViewUtil;

/**
 * Rows of the applicants to the player's guild (GuildApplyPage): name and level; a row opens the
 * answer to the application (ApplyClickListener).
 */
public final class HeroAdapter extends ItemListAdapter {
	final GuildApplyPage owner;

	public HeroAdapter(GuildApplyPage owner) {
		this.owner = owner;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.guild_list_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		Hero hero = (Hero) item;
		ViewUtil.setText(view, R.id.name, hero.getLabel());
		ViewUtil.setText(view, R.id.level, "Lv:" + hero.getValue());
		view.setOnClickListener(new ApplyClickListener(this, hero));
	}
}
