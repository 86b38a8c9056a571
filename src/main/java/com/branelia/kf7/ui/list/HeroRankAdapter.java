/*
 * Shows a ranking board of troop units, one row each with icon, colored subtitle and name,
 * proficiency, rank label, lord and guild. getView inflates a row and caches its views in a
 * RankHolder, then bindView fills them from the TroopUnit. The icon opens hero details by rank and
 * id, and the rest of the row opens them by rank alone. The first row's rank label comes from the
 * board's value; later rows are numbered.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.RankBoard;
import com.branelia.kf7.model.TroopDesc;
import com.branelia.kf7.model.TroopInfo;
import com.branelia.kf7.model.TroopUnit;
import com.branelia.kf7.util.ViewUtil;
import com.branelia.kf7.heroui.ViewBinder;

public final class HeroRankAdapter extends ItemListAdapter {
	/**
	 * Supplies only the label text for the top row.
	 */
	private RankBoard rankEntry;

	public HeroRankAdapter(RankBoard rankEntry2) {
		rankEntry = rankEntry2;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.hero_rank_item;
	}

	@Override
	public final void bindView(View convertView, Object item, int position) {
		RankHolder holder = (RankHolder) convertView.getTag();
		TroopUnit unit = (TroopUnit) item;

		ViewBinder.bindPair(holder.iconLayout, unit.getTroopInfo(),
				unit.getTroopDesc(), unit.getExp());

		// Subtitle and name are joined by two spaces; when either troop part is null, both helpers
		// return empty strings, leaving just the spaces.
		ViewUtil.setRichText(holder.nameView, createHtml(unit.getTroopInfo(),
				unit.getTroopDesc())
				+ "  "
				+ createNameHtml(unit.getTroopInfo(), unit.getTroopDesc()));

		ViewUtil.setText(holder.profView, "总熟练度:" + unit.getLevel());
		// Index 0 shows the board value in one color; any other index n shows NO. followed by n+1
		// in another color, so index 2 reads NO.3.
		if (indexOfItem(unit) == 0)
			ViewUtil.setRichText(holder.rankFrame, R.id.rank, "<font color='"
					+ GameContext.getInstance().getColorString(R.color.k7_color4)
					+ "'>" + rankEntry.getValue() + "</font>");
		else
			ViewUtil.setRichText(holder.rankFrame, R.id.rank, "<font color='"
					+ GameContext.getInstance().getColorString(R.color.k7_color9)
					+ "'>" + "NO." + (indexOfItem(unit) + 1) + "</font>");
		ViewUtil.setText(holder.lordView, "领主:" + unit.getDisplayName());
		// A unit without an owner reads as having no guild instead of failing on the null owner.
		if (unit.getOwner() != null) {
			ViewUtil.setText(holder.guildView, "家族:" + unit.getOwner().getName());
		} else {
			ViewUtil.setText(holder.guildView, "家族:无");
		}

		holder.iconLayout.setOnClickListener(new RankHeroClickListener(this, unit));
		convertView.setOnClickListener(new RankItemClickListener(this, unit));
	}

	/**
	 * Wraps the troop subtitle in a font tag colored by the description's bonus text.
	 */
	private String createHtml(TroopInfo troopInfo, TroopDesc troopDesc) {
		if(troopInfo == null || troopDesc == null)
			return "";
		String text = troopInfo.getSubtitle();
		text = "<font color='" + troopDesc.getBonusText() + "'>" + text + "</font>";
		return text;
	}

	/**
	 * Same wrapping as createHtml, but around the troop name.
	 */
	private String createNameHtml(TroopInfo troopInfo, TroopDesc troopDesc) {
		if(troopInfo == null || troopDesc == null)
			return "";
		String text = troopInfo.getName();
		text = "<font color='" + troopDesc.getBonusText() + "'>" + text + "</font>";
		return text;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			RankHolder holder = new RankHolder(this);
			holder.iconLayout = (ViewGroup) convertView
					.findViewById(R.id.iconLayout);
			// The rank frame is shown and the reward child hidden only at inflation; bindView
			// leaves both alone, so recycled rows keep that state.
			holder.rankFrame = convertView.findViewById(R.id.rankFrame);
			ViewUtil.show(holder.rankFrame);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.profView = (TextView) convertView.findViewById(R.id.prof);
			holder.lordView = (TextView) convertView.findViewById(R.id.lord);
			holder.guildView = (TextView) convertView.findViewById(R.id.guild);
			ViewUtil.hideChild(convertView, R.id.reward);
			convertView.setTag(holder);
		}

		bindView(convertView, getItem(position), position);
		return convertView;
	}
}
