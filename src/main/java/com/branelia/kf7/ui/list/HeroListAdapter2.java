/*
 * Binds each officer in the list to a hero row, inflating the row and caching its child views in a
 * HeroListHolder on first use, then reusing that holder from the view tag. Each bind sets the
 * row's fields again from the officer and attaches new click listeners for the icon and for the
 * whole row. The location text is handed to a LevelBinder when the officer sits in another city,
 * and set directly otherwise.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.app.GameContext;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.TroopDesc;
import com.branelia.kf7.model.TroopInfo;
import com.branelia.kf7.task.LevelBinder;
import com.branelia.kf7.ui.ProgressBar;
import com.branelia.kf7.ui.listener.OpenPlayerListener;
import com.branelia.kf7.util.GridUtil;
import com.branelia.kf7.util.ViewUtil;

public final class HeroListAdapter2 extends ItemListAdapter {

	@Override
	public final int getLayoutId() {
		return R.layout.hero_list_item;
	}

	@Override
	public final void bindView(View convertView, Object item, int position) {
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		HeroListHolder holder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// child views are looked up once and stored on the tag.
		if (convertView == null) {
			convertView = GameContext.get().inflate(R.layout.hero_list_item);
			holder = new HeroListHolder();
			holder.iconLayout = (ViewGroup) convertView
					.findViewById(R.id.iconLayout);
			holder.qualityName = (TextView) convertView
					.findViewById(R.id.qualityName);
			holder.heroName = (TextView) convertView
					.findViewById(R.id.heroName);
			holder.heroLevel = (TextView) convertView
					.findViewById(R.id.heroLevel);
			holder.state = (TextView) convertView.findViewById(R.id.state);
			holder.address = (TextView) convertView.findViewById(R.id.address);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.progressBar);
			holder.progressDesc = (TextView) convertView
					.findViewById(R.id.progressDesc);
			convertView.setTag(holder);
		} else {
			// The cast relies on every recycled row having been built by the branch above, which
			// stores a HeroListHolder.
			holder = (HeroListHolder) convertView.getTag();
		}

		Officer officer = (Officer) getItem(position);
		ViewBinder.bindOfficer(holder.iconLayout, officer);
		holder.iconLayout.setOnClickListener(new OpenPlayerListener(officer, (byte) 0));
		ViewUtil.setHtml(holder.qualityName, officer.getQualityName());
		TroopInfo troop = officer.getTroopInfo();
		TroopDesc troopDesc = officer.getTroopDesc();
		String heroName;
		// Both the troop info and its description are needed to build the tinted name; if either
		// is missing the name is set to empty, so a recycled row does not keep the previous hero's
		// name.
		if (troop != null && troopDesc != null) {
			// hero name tinted with the troop colour
			heroName = "<font color='" + troopDesc.getColor() + "'>"
					+ troop.getDesc() + "</font>";
		} else {
			heroName = "";
		}
		ViewUtil.setHtml(holder.heroName, heroName);
		ViewUtil.setText(holder.heroLevel, "Lv:" + officer.getLevel());
		ViewUtil.setHtml(holder.state, officer.getStatusText());
		// The bar and the text show the same officer count against the level's maximum; for
		// example, a count of 30 with a max of 100 passes 30 and 100 to the bar and reads 30/100.
		holder.progressBar.set(officer.getCount(), officer.getLevelInfo()
				.getMax());
		ViewUtil.setHtml(holder.progressDesc, officer.getCount() + "/"
				+ officer.getLevelInfo().getMax());
		// An officer in a city other than the session's current city gets the address view handed
		// to a LevelBinder with that city's grid centre; a city id of 0 or below, or the current
		// city, shows the fixed main-city label.
		if (officer.getCityId() > 0
				&& officer.getCityId() != GameSession.cityInfo.getCityId())
			new LevelBinder(holder.address, Long.valueOf(GridUtil
					.gridCenterOf((officer.getCityId()))),
					(byte) 2);
		else
			ViewUtil.setText(holder.address, "主城");

		// A new listener is made on every bind, so the click opens the officer this row shows now,
		// not the one the recycled view first held.
		convertView.setOnClickListener(new HeroClickListener(this, officer));
		return convertView;
	}
}
