package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.model.Quest;
import com.branelia.kf7.model.QuestProgress;
import com.branelia.kf7.util.ViewUtil;

/**
 * The player's quests, one row each: its kind and name, and whether it is done. A tap shows the
 * quest's progress.
 */
public final class QuestAdapter extends ItemListAdapter {

	@Override
	public final int getLayoutId() {
		return R.layout.quest_item;
	}

	@Override
	public final void bindView(View v, Object obj, int pos) {
		QuestProgress progress = (QuestProgress) obj;
		Quest quest = progress.getQuest();
		ViewUtil.setText(v, R.id.name, "[" + quest.getTypeName() + "] " + quest.getName());
		ViewUtil.setText(v, R.id.state, progress.isCompleted() ? "已完成" : "进行中");
		// Rows are recycled, so the listener is set for the quest the row shows now.
		v.setOnClickListener(new ItemClickListener(this, progress));
	}
}
