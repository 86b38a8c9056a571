/*
 * Fills a grid of troop entries with an icon, a rank badge and a name. The rank is looked up in
 * the troop description cache, keyed by the entry's attack value. When a rank is found, the badge
 * shows and the cell opens a detail alert. Otherwise the badge is hidden and the click listener
 * removed.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.TroopDesc;
import com.branelia.kf7.model.TroopInfo;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.task.RankTextTask;
import com.branelia.kf7.util.ViewUtil;
import com.branelia.kf7.exception.GameException;

public final class HeroStatisticsAdapter extends ItemListAdapter {

	@Override
	public final int getLayoutId() {
		return R.layout.hero_statistics_grid;
	}

	@Override
	public final void bindView(View convertView, Object item, int position) {

	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		StatisticsHolder holder;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(
					R.layout.hero_statistics_grid);
			holder = new StatisticsHolder();
			holder.starLayout = convertView.findViewById(R.id.starLayout);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.rank = (TextView) convertView.findViewById(R.id.rank);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (StatisticsHolder) convertView.getTag();
		}

		TroopInfo statis = (TroopInfo) getItem(position);
		// The star area is hidden in this grid on every bind.
		ViewUtil.hide(holder.starLayout);
		// Icons are scaled to 81 times the context scale in both directions, for example 162 by
		// 162 at a scale of 2.
		new AutoScaledIconTask(statis.getModel(), holder.icon,
				81.0f * GameContext.scale, 81.0f
						* GameContext.scale);

		TroopDesc rank;
		try {
			// A missing entry and a GameException end in the same state, with the rank hidden and
			// no click listener, which also clears a listener left on a recycled cell.
			rank = (TroopDesc) CacheMgr.troopDescCache.get(Integer.valueOf(statis.getAttack()));
			if (rank != null) {
				ViewUtil.show(holder.rank);
				new RankTextTask(rank.getBonusText(), holder.rank);
				convertView.setOnClickListener(new StatisticsClickListener(
						this, statis, rank));
			} else {
				ViewUtil.hide(holder.rank);
				convertView.setOnClickListener(null);
			}

		} catch (GameException e) {
			ViewUtil.hide(holder.rank);
			convertView.setOnClickListener(null);
		}
		ViewUtil.setText(holder.name, statis.getDesc());
		return convertView;
	}
}
