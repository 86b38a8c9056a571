/*
 * Fills each row of the arena battle log from an ArenaBattle: a colored timestamp, a title and a
 * description, all set as rich text. getView inflates a row once, caches its three text views in
 * an ArenaLogHolder stored as the view's tag, and bindView reuses that holder on later binds. A
 * click reads the battle back from that holder and passes it to a new ArenaResultFragment.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ArenaBattle;
import com.branelia.kf7.ui.hero.ArenaResultFragment;
import com.branelia.kf7.util.TimeUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.Date;

public final class ArenaLogAdapter extends ItemListAdapter implements View.OnClickListener {
	@Override
	public final int getLayoutId() {
		return R.layout.battle_log_item;
	}

	@Override
	public final void bindView(View view, Object obj, int i) {
		ArenaBattle bfBattle = (ArenaBattle) getItem(i);
		ArenaLogHolder holder = (ArenaLogHolder) view.getTag();
		holder.battle = bfBattle;
		// getTime() counts seconds and Date wants milliseconds, so 90 becomes 90000; the long
		// literal makes the product a long, so it cannot overflow int.
		Date date = new Date(bfBattle.getTime() * 1000L);
		TextView timeView = holder.timeView;
		String timeString = TimeUtil.dateTimeFormat.format(date);
		ViewUtil.setRichText(timeView, "<font color='"
				+ GameContext.getInstance().getColorString(R.color.k7_color1) + "'>"
				+ timeString + "</font>");
		ViewUtil.setRichText(holder.titleView, bfBattle.getTitle());
		ViewUtil.setRichText(holder.descView, bfBattle.getDescription());
		view.setOnClickListener(this);
	}

	@Override
	public final View getView(int i, View view, ViewGroup group) {
		if (view == null) {
			view = GameContext.getInstance().inflate(R.layout.battle_log_item);
			ArenaLogHolder holder = new ArenaLogHolder(this);
			holder.titleView = (TextView) view.findViewById(R.id.logTitle);
			holder.descView = (TextView) view.findViewById(R.id.logDesc);
			holder.timeView = (TextView) view.findViewById(R.id.time);
			view.setTag(holder);
		}
		bindView(view, getItem(i), i);
		return view;
	}

	@Override
	public final void onClick(View view) {
		ArenaLogHolder holder = (ArenaLogHolder) view.getTag();
		ArenaResultFragment resultPanel = new ArenaResultFragment();
		resultPanel.updateBattle(holder.battle);
	}
}
