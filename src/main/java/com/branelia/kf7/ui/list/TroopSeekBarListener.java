/*
 * Keeps a troop row in step with its seek bar. Each progress change updates the remaining and
 * selected labels, stores the count in the ProgressTracker tagged on the bar and calls the
 * adapter's changeListener, which is called again when a drag ends.
 */
package com.branelia.kf7.ui.list;

import android.widget.SeekBar;

import com.branelia.kf7.model.ProgressTracker;
import com.branelia.kf7.util.ViewUtil;

final class TroopSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final TroopHolder holder;

	TroopSeekBarListener(TroopHolder troopHolder) {
		holder=troopHolder;
	}

	@Override
	public final void onProgressChanged(SeekBar seek, int p, boolean fromTouch) {
		int max = seek.getMax();
		int progress = seek.getProgress();
		// With a maximum of 10 and progress 4, the labels read 6 remaining and 4 selected.
		ViewUtil.setText(this.holder.leftCntView, String.valueOf(max - progress));
		ViewUtil.setText(this.holder.selCntView, String.valueOf(progress));
		((ProgressTracker) seek.getTag()).setProgress(progress);
		if (this.holder.adapter.changeListener != null) {
			this.holder.adapter.changeListener.invoke();
		}
	}


	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}


	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		if (this.holder.adapter.changeListener != null) {
			this.holder.adapter.changeListener.invoke();
		}
	}
}
