package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.util.ViewUtil;

/**
 * Rows of the message list (ui.hero.InfoListPanel): one player there are messages with each; a
 * tap opens that conversation (ClanMenuClickListener).
 */
public final class ClanView extends ItemListAdapter {

	@Override
	public final int getLayoutId() {
		return R.layout.clan_item;
	}

	@Override
	public final void bindView(View view, Object data, int position) {
		ClanListHolder holder = (ClanListHolder) view.getTag();
		if (holder == null) {
			holder = new ClanListHolder();
			holder.layout = (ViewGroup) view;
			holder.nameView = (TextView) view.findViewById(R.id.name);
			view.setTag(holder);
		}
		ViewUtil.setText(holder.nameView, ((Hero) data).getLabel());
		// a tap opens the conversation: the private chat, or a system entry's page
		holder.layout.setOnClickListener(new ClanMenuClickListener(this, (Hero) data));
	}
}
