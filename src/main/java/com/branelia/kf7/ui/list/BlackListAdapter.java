/*
 * Fills blocked-player rows from BlackListEntry items. The player's icon is loaded into the icon
 * layout, and the name, level, guild and country are set as text. Two listeners are attached: one
 * on the row, which receives the whole entry, and one on the button, which receives only the Hero.
 * Views are cached in a BlackListHolder through the view tag.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.BlackListEntry;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.task.UserIconTask;
import com.branelia.kf7.util.ViewUtil;

public final class BlackListAdapter extends ItemListAdapter {

	@Override
	public final int getLayoutId() {
		return R.layout.black_list_item;
	}

	@Override
	public final void bindView(View view, Object data, int position) {
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		BlackListHolder holder;
		if (convertView == null) {
			view = GameContext.getInstance().inflate(getLayoutId());
			holder = new BlackListHolder();
			
			holder.iconLayout = (ViewGroup)view.findViewById(R.id.iconLayout);
			holder.name = (TextView) view.findViewById(R.id.name);
			holder.level = (TextView) view.findViewById(R.id.level);
			holder.guild = (TextView) view.findViewById(R.id.guild);
			holder.country = (TextView) view.findViewById(R.id.country);
			holder.deleteBtn = (Button) view.findViewById(R.id.deleteBtn);

			view.setTag(holder);
		} else {
			holder = (BlackListHolder) view.getTag();
		}

		BlackListEntry entry = (BlackListEntry) getItem(position);
		Hero info = entry.getHero();
		// The icon is requested at 81 times GameContext.scale in both dimensions, for example 162
		// by 162 when scale is 2.
		new UserIconTask(info, holder.iconLayout, 81 * GameContext.scale, 81 * GameContext.scale);
		ViewUtil.setText(holder.name, info.getLabel());
		// The level text is built from the hero's getValue.
		ViewUtil.setText(holder.level, "Lv:" + info.getValue());

		// Null army stats or a null tier fall back to fixed text, so a recycled row never keeps
		// the previous player's guild or country.
		if (entry.getArmyStats() != null) {
			ViewUtil.setText(holder.guild, "家族:" + entry.getArmyStats().getName());
		} else {
			ViewUtil.setText(holder.guild, "家族:无");
		}
		// bindGuild is called with the same army stats whether or not they are null.
		ViewBinder.bindGuild(holder.guild, entry.getArmyStats(), null);

		if (entry.getTier() != null) {
			ViewUtil.setText(holder.country, "国家:" + entry.getTier().getLabel());
		} else {
			ViewUtil.setText(holder.country, "国家:无");
		}
		
		// Both listeners are replaced on every bind, so taps always refer to the row's current
		// entry.
		view.setOnClickListener(new BlackListPlayerClickListener(this, entry));
		holder.deleteBtn.setOnClickListener(new BlackListDeleteClickListener(this, info));
		return view;
	}
}
