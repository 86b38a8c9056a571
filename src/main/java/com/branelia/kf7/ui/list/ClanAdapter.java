package com.branelia.kf7.ui.list;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

/**
 * Rows of the message list to delete from (ui.hero.MessageDeleteView): each player with a
 * delete button, which drops the player's id from userIds, the list the page shows.
 */
public final class ClanAdapter extends ItemListAdapter {
	final List userIds;

	public ClanAdapter(List userIds) {
		this.userIds = userIds;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.clan_item;
	}

	@Override
	public final void bindView(View view, Object data, int position) {
		Hero user = (Hero) data;
		ViewUtil.setText((TextView) view.findViewById(R.id.name), user.getLabel());
		View remove = view.findViewById(R.id.remove);
		ViewUtil.show(remove);
		remove.setOnClickListener(new RemoveClickListener(this, user));
	}
}
