/*
 * Opens a quest's detail by starting a new QuestDetailAction for the listed quest and its adapter
 * on every click.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.QuestProgress;

final class QuestClickListener implements View.OnClickListener {
	final QuestListAdapter adapter;
	final QuestProgress quest;

	QuestClickListener(QuestListAdapter adapter, QuestProgress quest) {
		this.adapter = adapter;
		this.quest = quest;
	}

	@Override
	public final void onClick(View v) {
		new QuestDetailAction(adapter, quest).start2();
	}
}
