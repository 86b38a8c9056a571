/*
 * Fills each row of an arena result list from an ArenaRecord: both fighters' cards with VIP
 * badges, a win or loss icon per side, the round, both troop figures and a playback button.
 * getView inflates a row once, keeps its child views in an ArenaUserViewHolder stored as the row's
 * tag, and then always calls bindView, which reads the holder back from that tag.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.ArenaBattle;
import com.branelia.kf7.model.ArenaRecord;
import com.branelia.kf7.util.ViewUtil;

public final class ArenaResultAdapter extends ItemListAdapter {
	/**
	 * Used for VIP badges; getVipLevel is asked with true and the attacker's user id, or with
	 * false and the defender's.
	 */
	ArenaBattle arenaInfo;

	public ArenaResultAdapter(ArenaBattle arenaBattle) {
		this.arenaInfo=arenaBattle;
	}

	@Override
	public final void bindView(View view, Object obj, int idx) {
		// The obj argument is ignored and the record is fetched again by index, so idx must be a
		// valid position.
		ArenaRecord record = (ArenaRecord) getItem(idx);
		ArenaUserViewHolder holder = (ArenaUserViewHolder) view.getTag();
		ViewBinder.bindCardSized(holder.icon, record.getAttacker(), GameConfig.iconSize,
				GameConfig.iconSize);
		ViewUtil.showChild(holder.icon, R.id.arenaNo);
		ViewUtil.setChildImage(holder.icon, R.id.arenaNo, "vip_" + this.arenaInfo.getVipLevel(true,
				record.getAttacker().getUserId()));
		holder.icon.setOnClickListener(new OuterTeamClickListener(this, record));
		ViewBinder.bindCardSized(holder.nameView, record.getDefender(),
				GameConfig.iconSize, GameConfig.iconSize);
		ViewUtil.showChild(holder.nameView, R.id.arenaNo);
		ViewUtil.setChildImage(holder.nameView, R.id.arenaNo, "vip_" + this.arenaInfo.getVipLevel(false,
				record.getDefender().getUserId()));
		holder.nameView.setOnClickListener(new OuterTeamDetailClickListener(this,record));
		// One side always gets btl_tri_icon and the other btl_fail_icon, so a record that is not
		// an attacker win shows the defender as winner.
		if (record.isAttackerWin()) {
			holder.levelView.setBackgroundResource(R.drawable.btl_tri_icon);
			holder.rankView.setBackgroundResource(R.drawable.btl_fail_icon);
		} else {
			holder.levelView.setBackgroundResource(R.drawable.btl_fail_icon);
			holder.rankView.setBackgroundResource(R.drawable.btl_tri_icon);
		}
		// For round 3 this shows 第3局.
		ViewUtil.setRichText(holder.powerView, "第" + record.getRound() + "局");
		ViewUtil.setRichText(holder.statusView,  String.valueOf(record.getAttackTroop()));
		ViewUtil.setRichText(holder.actionView,  String.valueOf(record.getDefendTroop()));
		holder.extraView.setOnClickListener(new OuterInfoClickListener(this,record));
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ArenaUserViewHolder holder;
		if (convertView == null) {
			view = GameContext.getInstance().inflate(getLayoutId());
			holder = new ArenaUserViewHolder(this);
			// Holder names differ from their views: icon is the attacker card, nameView the
			// defender card, levelView and rankView the two result icons, powerView the round,
			// statusView and actionView the troop counts, extraView the playback button.
			holder.icon = view.findViewById(R.id.atkHero);
			holder.nameView = view.findViewById(R.id.defHero);
			holder.levelView = view.findViewById(R.id.atkResult);
			holder.powerView = view.findViewById(R.id.round);
			holder.rankView = view.findViewById(R.id.defResult);
			holder.statusView = view.findViewById(R.id.atkTroop);
			holder.actionView = view.findViewById(R.id.defTroop);
			holder.extraView = view.findViewById(R.id.playback);
			view.setTag(holder);
		} else {
			view = convertView;
		}
		bindView(view, getItem(position), position);
		return view;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.alert_arena_result;
	}
}
