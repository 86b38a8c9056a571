/*
 * Fills each row of a guild search from a GuildEntry, caching the row's three text views in a
 * ClanListHolder tag so that a recycled row skips its view lookups.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.model.GuildEntry;
import com.branelia.kf7.proto.Item;
import com.branelia.kf7.util.ViewUtil;

/**
 * Rows of a guild search: each guild's name, level and score.
 */
public final class GuildListAdapter extends ItemListAdapter {

	@Override
	public final int getLayoutId() {
		return R.layout.guild_list_item;
	}

	@Override
	public final void bindView(View view, Object data, int position) {
		// A null tag marks a newly inflated row; its holder is built once here and reused when the
		// row is recycled.
		ClanListHolder holder = (ClanListHolder) view.getTag();
		if (holder == null) {
			holder = new ClanListHolder();
			holder.layout = (ViewGroup) view;
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.levelView = (TextView) view.findViewById(R.id.level);
			holder.scoreView = (TextView) view.findViewById(R.id.score);
			view.setTag(holder);
		}
		Item guild = ((GuildEntry) data).getItem();
		ViewUtil.setText(holder.nameView, guild.getName());
		// The level gets a fixed prefix, so level 5 shows as "Lv:5".
		ViewUtil.setText(holder.levelView, "Lv:" + guild.getLevel());
		ViewUtil.setText(holder.scoreView, "积分:" + guild.getScore());
	}
}
