package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.BattleRecord;
import com.branelia.kf7.util.TimeUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.Date;

/**
 * The battles of the great battle log (hero.WarRoleLogPage), BattleRecord each: its two players,
 * the attacker's troops, its kind and when it ended; a row opens the battle's log with its sides
 * (BattleLogDialog).
 */
public class BattleRecordAdapter extends ItemListAdapter {
	@Override
	public final int getLayoutId() {
		return R.layout.battle_record_item;
	}

	@Override
	public final void bindView(View v, Object obj, int pos) {
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		InnerViewHolder holder;
		if (view == null) {
			view = GameContext.getInstance().inflate(getLayoutId());
			holder = new InnerViewHolder(this, (byte) 0);
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.countView = (TextView) view.findViewById(R.id.count);
			holder.guildView = (TextView) view.findViewById(R.id.guild);
			holder.descView = (TextView) view.findViewById(R.id.desc);
			view.setTag(holder);
		} else {
			holder = (InnerViewHolder) view.getTag();
		}
		BattleRecord record = (BattleRecord) getItem(position);
		ViewUtil.setText(holder.nameView, record.getAttackerLoot().getLabel() + " 对 "
				+ record.getDefenderLoot().getLabel());
		ViewUtil.setText(holder.countView, "兵力 " + record.getAttackerCount());
		ViewUtil.setRichText(holder.guildView, record.getKindName());
		// the end time is in seconds
		ViewUtil.setText(holder.descView,
				TimeUtil.dateTimeFormat.format(new Date(record.getEndTime() * 1000)));
		view.setOnClickListener(new BattleRecordClickListener(this, record));
		return view;
	}
}
