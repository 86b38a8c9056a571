/*
 * Lists accounts to choose from, one RoleEntry per row, each with an icon, the name and an ID
 * line. bindView is empty, so getView does all the binding, reusing the row's UserChooseHolder
 * when a view is recycled.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.proto.RoleEntry;
import com.branelia.kf7.task.UserIconTask;
import com.branelia.kf7.util.ViewUtil;

public final class UserChooseAdapter extends ItemListAdapter {
	@Override
	public final void bindView(View view, Object obj, int idx) {
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;
		UserChooseHolder holder;
		if (convertView == null) {
			view = GameContext.getInstance().inflate(getLayoutId());
			holder = new UserChooseHolder((byte)0);
			holder.iconLayout = (ViewGroup) view.findViewById(R.id.iconLayout);
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.idView = (TextView) view.findViewById(R.id.id);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (UserChooseHolder) convertView.getTag();
		}
		RoleEntry userInfo = (RoleEntry) getItem(position);
		// A Hero is filled from the entry's user id, icon and name and passed, with the row's icon
		// view, to UserIconTask at 81 by 81 units scaled by GameContext.scale.
		Hero hero = new Hero();
		hero.setId(userInfo.getUserId());
		hero.setIcon(userInfo.getIcon());
		hero.setLabel(userInfo.getName());
		new UserIconTask(hero, (View) holder.iconLayout.findViewById(R.id.icon),
				GameContext.scale * 81.0f, GameContext.scale * 81.0f);
		ViewUtil.setText(holder.nameView, userInfo.getName());
		// For user id 1024 this reads ID:1024.
		ViewUtil.setText(holder.idView, "ID:" + userInfo.getUserId());
		return view;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.user_choose_item;
	}
}
