/*
 * Shows rune types as rows with an icon, a name and a description, inflating a row once and
 * reusing its RuneTypeHolder from the view tag after that.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.model.RuneType;
import com.branelia.kf7.task.StringIconTask;
import com.branelia.kf7.app.GameContext;
import com.branelia.kf7.util.ViewUtil;

public final class HeroRuneTypeAdapter extends ItemListAdapter {

	@Override
	public final int getLayoutId() {
		return R.layout.hero_rune_type_item;
	}

	@Override
	public final void bindView(View convertView, Object item, int position) {
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		RuneTypeHolder holder;
		if (convertView == null) {
			convertView = GameContext.get().inflate(R.layout.hero_rune_type_item);
			holder = new RuneTypeHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.typeName = (TextView) convertView.findViewById(R.id.typeName);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		} else {
			holder = (RuneTypeHolder) convertView.getTag();
		}

		RuneType type = (RuneType)getItem(position);
		
		// The icon is loaded by a StringIconTask into the given view, while the name and
		// description are set straight from the rune type on every bind, so recycled rows show the
		// current item.
		new StringIconTask(type.getIcon(), holder.icon);
		ViewUtil.setText(holder.typeName, type.getName());
		ViewUtil.setText(holder.desc, type.getDesc());
		return convertView;
	}
}
