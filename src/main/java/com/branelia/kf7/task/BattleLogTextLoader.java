package com.branelia.kf7.task;

import android.widget.TextView;

import com.branelia.kf7.util.ViewUtil;

/**
 * Fills a battle log text: each "<tile>" of the template, left to right, becomes the place name
 * of the matching tile id (TileAddressTask). Until then the text shows without them. The view's
 * tag marks the loader it waits for, so a recycled row keeps only its newest text.
 */
public final class BattleLogTextLoader {
	private static long lastStamp;

	final long[] tileIds;
	final TextView textView;
	final String template;
	final long timestamp;

	public BattleLogTextLoader(long[] tileIds, TextView textView, String template) {
		this.tileIds = tileIds == null ? new long[0] : tileIds;
		this.textView = textView;
		this.template = template == null ? "" : template;
		this.timestamp = ++lastStamp;
		textView.setTag(Long.valueOf(timestamp));
		ViewUtil.setText(textView, this.template.replace("<tile>", ""));
		new TileAddressTask(this).start2();
	}
}
