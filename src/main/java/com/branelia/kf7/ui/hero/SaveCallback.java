/*
 * Runs when NumInputDialog confirms a count for one troop row. It stores the seek bar's progress
 * as that troop's count, charges the change since seekStartProgress to remainingTroops, and
 * updates the title and the row's count text.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.model.TroopRequirement;
import com.branelia.kf7.util.ViewUtil;

final class SaveCallback implements Callback {

	final int slotIndex;
	final ArenaTroopSetPage page;
	final SeekBar seekBar;

	SaveCallback(ArenaTroopSetPage page, int slotIndex, SeekBar seekBar) {
		this.page = page;
		this.slotIndex = slotIndex;
		this.seekBar = seekBar;
	}

	@Override
	public final void invoke() {
		TroopRequirement r = (TroopRequirement) page.requirements
				.get(slotIndex);
		page.setSelectedCount(r.getTroopId(), seekBar.getProgress());
		// E.g. remaining 10, start 2, new progress 6 leaves 10-(6-2)=6.
		page.remainingTroops = page.remainingTroops - (seekBar.getProgress() - page.seekStartProgress);
		int remaining = page.remainingTroops;
		ViewUtil.setText(page.listTitle, "您还可以配置" + remaining + "名士兵参加战斗");
		ViewUtil.setText((TextView) ((ViewGroup) page.slotViews.get(slotIndex))
				.findViewById(R.id.selCnt), Integer.valueOf(seekBar
				.getProgress()));
	}

}
