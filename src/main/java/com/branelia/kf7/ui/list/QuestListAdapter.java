package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.model.Quest;
import com.branelia.kf7.model.QuestProgress;
import com.branelia.kf7.util.TimeUtil;
import com.branelia.kf7.util.ViewUtil;

/**
 * The player's quests, one row each (ActionHolder): its kind and name, what it asks, what is left
 * of it and the time left of a quest with a time limit. A tap on the row shows the quest's
 * progress (ItemClickListener); its button shows the quest as it stands now (QuestClickListener),
 * whose reward a done quest claims there.
 */
public final class QuestListAdapter extends ItemListAdapter {

	@Override
	public final int getLayoutId() {
		return R.layout.quest_item;
	}

	@Override
	public final void bindView(View v, Object obj, int pos) {
		ActionHolder holder = (ActionHolder) v.getTag();
		if (holder == null) {
			holder = new ActionHolder();
			holder.layout = (ViewGroup) v;
			holder.titleView = (TextView) v.findViewById(R.id.name);
			holder.contentView = (TextView) v.findViewById(R.id.content);
			holder.countView = (TextView) v.findViewById(R.id.count);
			holder.timeView = (TextView) v.findViewById(R.id.time);
			holder.actionButton = (Button) v.findViewById(R.id.action);
			v.setTag(holder);
		}
		QuestProgress progress = (QuestProgress) obj;
		Quest quest = progress.getQuest();
		ViewUtil.setText(holder.titleView, "[" + quest.getTypeName() + "] " + quest.getName());
		ViewUtil.setRichText(holder.contentView, quest.getDescription());
		ViewUtil.setText(holder.countView, progress.isCompleted() ? "已完成" : "还差" + progress.getTotalValue());
		if (quest.getTimeLimit() > 0) {
			ViewUtil.setText(holder.timeView, "剩余" + TimeUtil.formatDuration(progress.getRemainingTime()));
			ViewUtil.show(holder.timeView);
		} else {
			ViewUtil.hide(holder.timeView);
		}
		ViewUtil.setText(holder.actionButton, progress.isCompleted() ? "领奖" : "查看");
		// Rows are recycled, so the listeners are set for the quest the row shows now.
		holder.layout.setOnClickListener(new ItemClickListener(this, progress));
		holder.actionButton.setOnClickListener(new QuestClickListener(this, progress));
	}
}
