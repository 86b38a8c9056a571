/*
 * Lists officers for inheritance, showing each one's growth potential or, if not yet identified,
 * an identify button and its cost. getView inflates a row once and stores an InheritListHolder as
 * its tag; bindView then fills that holder from getItem(position), so bindView only works on views
 * made by getView. Identified rows pass a row tap to HeroDetailClickListener, while unidentified
 * rows route their button to InheritClickListener.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ArmProp;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.ui.listener.OpenPlayerListener;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class InheritHeroAdapter extends ItemListAdapter {

	/**
	 * Cost shown on unidentified rows, read from the rmb cache once when the adapter is built, so
	 * later changes show only in a new adapter.
	 */
	private int staminaCost = CacheMgr.rmbCache.getRmb();
	
	@Override
	public final int getLayoutId() {
		return R.layout.select_inherit_hero_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		// Reads the officer by position and ignores the item argument.
		Officer officer = (Officer) getItem(position);
		InheritListHolder holder = (InheritListHolder) view.getTag();
		ViewBinder.bindHero(holder.container, officer);
		holder.container.setOnClickListener(new OpenPlayerListener(officer));
		ViewUtil.setRichText(holder.titleView, officer.getTypeName());
		ViewUtil.setRichText(holder.subtitleView, officer.getName());
		ViewUtil.setText(holder.detailView, "Lv" + officer.getLevel());
		// Each branch sets every view and listener it touches and clears the ones it doesn't use,
		// because a recycled row may come from the other state.
		if (officer.isIdentified()) {
			ViewUtil.hide(holder.actionButton);
			ViewUtil.setRichText(holder.statusView, "成长潜质：" + describePotential(officer));
			holder.actionButton.setOnClickListener(null);
			view.setOnClickListener(new HeroDetailClickListener(this, officer));
			ViewUtil.setRichText(holder.extraView, "");
		} else {
			ViewUtil.show(holder.actionButton);
			ViewUtil.setRichText(holder.actionButton, "鉴  定");
			ViewUtil.setRichText(holder.statusView, "成长潜质：尚未鉴定");
			holder.actionButton.setOnClickListener(new InheritClickListener(this, officer));
			view.setOnClickListener(null);
			// With a cost of 50 this text ends in #rmb#50.
			ViewUtil.setRichText(holder.extraView, "鉴定潜质消耗#rmb#" + staminaCost);
		}
	}

	private static String describePotential(Officer officer) {
		List<ArmProp> skills = officer.getEquips();
		// A null or empty equip list gives an empty potential, so the row shows only the label.
		if (skills == null || skills.size() == 0) {
			return "";
		} else {
			StringBuilder sb = new StringBuilder();
			for (ArmProp skill : skills) {
				// Each equip adds #key#name:value and two spaces; for example key k, name Attack
				// and value 12 give "#k#Attack:12  ".
				sb.append("#").append(skill.getPropType().getKey()).append("#")
						.append(skill.getPropType().getName()).append(":")
						.append(skill.getValue()).append("  ");
			}
			return sb.toString();
		}
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			InheritListHolder holder = new InheritListHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.qualityName);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.heroName);
			holder.detailView = (TextView) convertView.findViewById(R.id.heroLevel);
			holder.container = (ViewGroup) convertView.findViewById(R.id.iconLayout);
			holder.statusView = (TextView) convertView.findViewById(R.id.progress);
			holder.actionButton = (Button) convertView.findViewById(R.id.identify);
			holder.extraView = (TextView) convertView.findViewById(R.id.cost);
			convertView.setTag(holder);
		}
		bindView(convertView, getItem(position), position);
		return convertView;
	}
}
