/*
 * Binds battle log entries to rows. The time is formatted from a timestamp, and the title and
 * description are filled through BattleLogTextLoader, which receives their reference arrays. Each
 * row gets a BattleLogClickListener carrying the entry's type. Views are reused through a
 * BattleLogHolder kept in the tag.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.model.BattleLogEntry;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.task.BattleLogTextLoader;
import com.branelia.kf7.util.TimeUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.Date;

public final class BattleLogAdapter extends ItemListAdapter {

	@Override
	public final int getLayoutId() {
		return R.layout.battle_log_item;
	}

	@Override
	public final void bindView(View view, Object data, int position) {
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		BattleLogHolder holder;
		if (convertView == null) {
			view = GameContext.getInstance().inflate(getLayoutId());
			holder = new BattleLogHolder();
			holder.title = (TextView) view.findViewById(R.id.logTitle);
			holder.desc = (TextView) view.findViewById(R.id.logDesc);
			holder.time = (TextView) view.findViewById(R.id.time);

			view.setTag(holder);
		} else {
			holder = (BattleLogHolder) view.getTag();
		}

		BattleLogEntry log = (BattleLogEntry) getItem(position);
		// log time is stored in seconds
		Date d = new Date(log.getTime() * 1000l);

		ViewUtil.setText(holder.time, TimeUtil.dateFormat.format(d));
		// The title goes through the loader only when its reference array is non-null and
		// non-empty; otherwise the plain title is set directly.
		if (log.getTitleRefs() != null && log.getTitleRefs().length > 0) {
			new BattleLogTextLoader(log.getTitleRefs(), holder.title, log.getTitle());
		} else {
			ViewUtil.setText(holder.title, log.getTitle());
		}
		
		
		// The description is always passed to the loader, whatever its reference array holds.
		new BattleLogTextLoader(log.getDescRefs(), holder.desc, log.getDesc());

		view.setOnClickListener(new BattleLogClickListener(this, log.getType(), log));

		return view;
	}
}
