package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.BlackListEntry;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.task.UserIconTask;
import com.branelia.kf7.util.ViewUtil;

/**
 * Rows of players (BlackListEntry: the player, his guild and country), as the friends list
 * (FriendListPage) shows them in GroupHolder's views: a tap on the icon lists the player's fiefs
 * (ShowGroupClickListener), one on the row shows his card (ShowPlayerClickListener); the
 * callback, when one is given, runs before either.
 */
public final class PlayerItemHolder extends ItemListAdapter {
	final Callback callback;

	public PlayerItemHolder(Callback callback) {
		this.callback = callback;
	}

	@Override
	public int getLayoutId() {
		return R.layout.player_item;
	}

	@Override
	public void bindView(View view, Object item, int position) {
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		GroupHolder holder;
		if (view == null) {
			view = GameContext.getInstance().inflate(getLayoutId());
			holder = new GroupHolder();
			holder.iconLayout = (ViewGroup) view.findViewById(R.id.iconLayout);
			holder.nameText = (TextView) view.findViewById(R.id.name);
			holder.levelText = (TextView) view.findViewById(R.id.level);
			holder.guildText = (TextView) view.findViewById(R.id.guild);
			holder.countryText = (TextView) view.findViewById(R.id.country);
			view.setTag(holder);
		} else {
			holder = (GroupHolder) view.getTag();
		}
		BlackListEntry entry = (BlackListEntry) getItem(position);
		Hero hero = entry.getHero();
		new UserIconTask(hero, holder.iconLayout, 81 * GameContext.scale, 81 * GameContext.scale);
		ViewUtil.setText(holder.nameText, hero.getLabel());
		ViewUtil.setText(holder.levelText, "等级:" + hero.getValue());
		ViewUtil.setText(holder.guildText, "家族:" + (entry.getArmyStats() == null ? "无" : entry.getArmyStats().getName()));
		ViewBinder.bindGuild(holder.guildText, entry.getArmyStats(), null);
		ViewUtil.setText(holder.countryText, "国家:" + (entry.getTier() == null ? "无" : entry.getTier().getLabel()));
		holder.iconLayout.setOnClickListener(new ShowGroupClickListener(this, entry));
		view.setOnClickListener(new ShowPlayerClickListener(this, hero));
		return view;
	}
}
