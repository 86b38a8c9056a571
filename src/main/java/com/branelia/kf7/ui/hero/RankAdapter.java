/*
 * Adapter for the rank list. Each row shows a board's icon, name and formatted title, and tapping
 * a row opens that board's detail panel. getView inflates a row only when no recycled view is
 * passed, caches its child views in a RankItemHolder stored as the view's tag, and makes the
 * adapter the row's click listener. Every getView call stores the current board in the holder, so
 * a recycled row opens the board it now shows.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.task.StringIconTask;
import com.branelia.kf7.model.RankBoard;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

final class RankAdapter extends ItemListAdapter implements View.OnClickListener {

	@Override
	public int getLayoutId() {
		return R.layout.act_type_item;
	}

	@Override
	public void bindView(View view, Object data, int position) {
		RankBoard type = (RankBoard) getItem(position);
		RankItemHolder holder = (RankItemHolder) view.getTag();
		new StringIconTask(type.getIcon(), holder.icon);
		ViewUtil.setText(holder.nameView, type.getName());
		ViewUtil.setRichText(holder.descView, ViewUtil.formatTitle(type.getTitle()));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankItemHolder holder;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			holder = new RankItemHolder(this);
			holder.icon = (ImageView)convertView.findViewById(R.id.img);
			holder.nameView = (TextView)convertView.findViewById(R.id.name);
			holder.descView = (TextView)convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
			convertView.setOnClickListener(this);
		} else {
			holder = (RankItemHolder) convertView.getTag();
		}
		holder.item = (RankBoard) getItem(position);
		bindView(convertView, getItem(position), position);
		return convertView;
	}

	public final void onClick(View v) {
		// Row roots are the views that carry a holder. When create returns null for an unknown
		// rank type, the click does nothing.
		if (v instanceof ViewGroup) {
			RankItemHolder holder = (RankItemHolder) v.getTag();
			RankBoard activity = holder.item;
			ActivityDetailPanel actDetail = ActivityDetailPanel
					.create(activity);
			if (actDetail != null) {
				actDetail.showReward(activity);
			}
		}
	}

	final RankListPanel owner;

	RankAdapter(RankListPanel owner) {
		this.owner = owner;
	}
}
