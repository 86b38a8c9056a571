package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.proto.ShopRule;
import com.branelia.kf7.util.ViewUtil;

/**
 * Rows of the members of the player's guild (GuildMemberPage): name, level and position (the
 * chief is the guild's owner, the elders its active ids).
 */
public final class GuildMemberAdapter extends ItemListAdapter {
	private final ShopRule guild;

	public GuildMemberAdapter(ShopRule guild) {
		this.guild = guild;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.guild_list_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		Hero member = (Hero) item;
		int id = member.getId().intValue();
		ViewUtil.setText(view, R.id.name, member.getLabel());
		ViewUtil.setText(view, R.id.level, "Lv:" + member.getValue());
		ViewUtil.setText(view, R.id.score, guild.getUserId() == id ? "族长" : guild.isEntryActive(id) ? "长老" : "成员");
	}
}
