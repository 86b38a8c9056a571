/*
 * Base adapter for honor-rank rows. getView inflates a row only when none is recycled, caches its
 * child views in a holder stored as the row's tag, and then calls bindView to fill them from a
 * HeroProficiency. Subclasses supply only the summary line, through getSummary. A present user,
 * guild or reward gets a fresh click listener that captures that row's entry. A missing one clears
 * the image, text and listener, so a recycled row keeps nothing from its earlier entry. The rank
 * label comes from the entry's position in the adapter's list.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.HeroProficiency;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.task.UserIconTask;
import com.branelia.kf7.util.ViewUtil;

public abstract class HonorRankAdapter extends ItemListAdapter {
	@Override
	public final int getLayoutId() {
		return R.layout.honor_rank_item;
	}

	protected abstract String getSummary(HeroProficiency info);

	@Override
	public final void bindView(View v, Object obj, int pos) {
		HonorRankViewHolder vh = (HonorRankViewHolder) v.getTag();
		HeroProficiency info = (HeroProficiency) obj;
		if (info.getUser() != null) {
			// The icon task targets 81 units scaled by GameContext.scale on each side, so at scale
			// 2 it asks for 162 by 162.
			new UserIconTask(info.getUser(), vh.icon, GameContext.scale * 81,
					GameContext.scale * 81);
			vh.icon.setOnClickListener(new HonorRankIconListener(this, info));
			ViewUtil.setText(vh.nameView, info.getUser().getLabel() + "  ("+ info.getUser().getId() +")");
		} else {
			ViewUtil.setImage(vh.icon, null);
			vh.icon.setOnClickListener(null);
			ViewUtil.setText(vh.nameView, "");
		}
		// the first place gets its own frame and colour
		if (indexOfItem(info) == 0) {
			ViewUtil.setImage(vh.frame, R.drawable.rank_no_one);
			ViewUtil.setRichText(vh.frame, R.id.honorRank, "<font color='"
			+GameContext.getInstance().getColorString(R.color.k7_color4) + "'>NO.1</font>");
		} else {
			ViewUtil.setImage(vh.frame, R.drawable.rank_no);
			// The rank shown is the list index plus one, so index 2 shows NO.3. indexOfItem uses
			// equals, so a duplicate entry gets the rank of its first occurrence.
			ViewUtil.setRichText(vh.frame, R.id.honorRank,"<font color='"
			+ GameContext.getInstance().getColorString(R.color.k7_color9) + "'>"+ ("NO." + (indexOfItem(info) + 1)) + "</font>");
		}
		if (info.getGuild() != null) {
			ViewUtil.setText(vh.guildView, "家族"+":" + info.getGuild().getName());
			ViewUtil.setLinkStyle(vh.guildView);
			vh.guildView.setOnClickListener(new HonorRankGuildListener(this, info));
		} else {
			ViewUtil.setText(vh.guildView, "家族: 无");
			ViewUtil.clearLinkStyle(vh.guildView);
			vh.guildView.setOnClickListener(null);
		}
		ViewUtil.setRichText(vh.descView, getSummary(info));
		if (info.getReward() != null) {
			new AutoScaledIconTask(info.getReward().getIconName(), vh.rewardIcon,
					GameContext.scale * 70, GameContext.scale * 70);
			vh.rewardIcon.setOnClickListener(new HonorRankRewardListener(this,
					info));
		} else {
			ViewUtil.setImage(vh.rewardIcon, null);
			vh.rewardIcon.setOnClickListener(null);
		}
	}

	@Override
	public View getView(int pos, View v, ViewGroup p) {
		if (v == null) {
			v = GameContext.getInstance().inflate(R.layout.honor_rank_item);
			HonorRankViewHolder vh = new HonorRankViewHolder(this);
			vh.icon = v.findViewById(R.id.icon);
			vh.frame = v.findViewById(R.id.honorRankFrame);
			// The frame is made visible once, when the row is inflated. bindView only swaps the
			// frame's image and rank text.
			ViewUtil.show(vh.frame);
			vh.nameView = (TextView) v.findViewById(R.id.name);
			vh.guildView = (TextView) v.findViewById(R.id.guild);
			vh.descView = (TextView) v.findViewById(R.id.desc);
			vh.rewardIcon = (ImageView) v.findViewById(R.id.reward);
			v.setTag(vh);
		}
		bindView(v, getItem(pos), pos);
		return v;
	}
}
