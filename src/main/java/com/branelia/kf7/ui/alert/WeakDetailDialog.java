/*
 * Shows how long the main city's weak state lasts and offers to end it now, with WeakRemoveTask
 * run on this dialog.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.CityInfo;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.util.TimeUtil;

/**
 * The main city's weak state: how long it lasts, and a button that ends it now (WeakRemoveTask).
 */
public final class WeakDetailDialog extends CustomDialog {
	final LevelCache player;
	/**
	 * WeakRemoveTask sends the city's id and weakId, then clears the player's weak state when it
	 * succeeds.
	 */
	final CityInfo city;
	final int weakId;

	public WeakDetailDialog(LevelCache player, CityInfo city, int weakId) {
		super("虚弱状态", 0, true);
		this.player = player;
		this.city = city;
		this.weakId = weakId;
		setButton(0, "解除虚弱", new View.OnClickListener() {
			public void onClick(View v) {
				new WeakRemoveTask(WeakDetailDialog.this).start2();
			}
		});
		setButton(1, "关闭", closeListener);
	}

	/**
	 * The remaining time is read on each show, so the text is current whenever the dialog opens.
	 */
	@Override
	public final void show() {
		((TextView) findViewInContent(R.id.desc)).setText("虚弱状态还剩" + TimeUtil.formatDuration(player.getWeakRemaining())
				+ "，虚弱时主城无法出征。");
		super.show();
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.alert_common_custom, dialogView);
	}
}
