/*
 * Shows an honor rank board as a list of GoodsEntry rows, each with a user icon, name, rank badge,
 * family line and a description built against the RankBoard. getView inflates or recycles a row
 * and its holder, registers this adapter as the row's click listener and calls bindView. bindView
 * stores the entry in the holder so onClick can later open that entry's user info.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.GoodsEntry;
import com.branelia.kf7.model.RankBoard;
import com.branelia.kf7.task.UserIconTask;
import com.branelia.kf7.util.ViewUtil;

public final class HonorRankAdapter2 extends ItemListAdapter implements View.OnClickListener{
	
	/**
	 * The board being shown; its getValue fills the top badge and it is passed to describe for
	 * each row.
	 */
	private RankBoard owner;
	
	public HonorRankAdapter2(RankBoard owner){
		this.owner = owner;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.honor_rank_item;
	}

	@Override
	public final void bindView(View v, Object data, int pos) {
		// The holder must already be in the tag, so bindView relies on getView having built the
		// row.
		HonorRankHolder holder = (HonorRankHolder) v.getTag();
		GoodsEntry item = (GoodsEntry)data;
		holder.item = item;
		
		new UserIconTask(item.getKind(), holder.icon,
				81 * GameContext.scale, 81 * GameContext.scale);

		ViewUtil.setText(holder.nameView, item.getDisplayName());
		// The first entry gets its own badge and shows the rank value instead of a number
		if(indexOfItem(item) == 0 ){
			ViewUtil.setBackground(holder.frame, R.drawable.rank_no_one);
			ViewUtil.setRichText(holder.frame,R.id.honorRank, "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color4) + "'>" + owner.getValue() + "</font>");
		} else {
			ViewUtil.setBackground(holder.frame, R.drawable.rank_no);
			ViewUtil.setRichText(holder.frame,R.id.honorRank, "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color9) + "'>" + "NO."
				+ (indexOfItem(item) + 1) + "</font>");
		}
		
		// A null category shows a fixed no-family label instead of a name.
		if (item.getCategory() != null)
			ViewUtil.setText(holder.guildView, "家族:" + item.getCategory().getName());
		else
			ViewUtil.setText(holder.guildView, "家族:无");
		ViewUtil.setRichText(holder.descView, item.describe(owner));
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v;
		if ((v = convertView) == null) {
			v = GameContext.getInstance().inflate(R.layout.honor_rank_item);
			HonorRankHolder holder = new HonorRankHolder(this);
			holder.icon = v.findViewById(R.id.icon);
			holder.frame = v.findViewById(R.id.honorRankFrame);
			// The rank frame is shown and the reward child hidden once at inflation; bindView
			// never changes their visibility.
			ViewUtil.show(holder.frame);
			holder.nameView = (TextView) v.findViewById(R.id.name);
			holder.guildView = (TextView) v.findViewById(R.id.guild);
			holder.descView = (TextView) v.findViewById(R.id.desc);
			ViewUtil.hideChild(v, R.id.reward);
			v.setTag(holder);
		}
		// Set on every call, recycled or not; one listener serves all rows because onClick reads
		// the entry from the row's holder.
		v.setOnClickListener(this);
		bindView(v, getItem(position), position);
		
		return v;
	}

	@Override
	public final void onClick(View v) {
		// v is the row, so its tag holds the holder whose item bindView last stored.
		HonorRankHolder holder = (HonorRankHolder) v.getTag();
		GoodsEntry item = holder.item;
		GameContext.getInstance().showUserInfo(item.getKind());
	}
}
