/*
 * Holds four text views of a row for BattleRecordAdapter. Other classes can reach only the
 * two-argument constructor, and its byte argument has no effect.
 */
package com.branelia.kf7.ui.list;

import android.widget.TextView;

final class InnerViewHolder {
	final BattleRecordAdapter outer;
	TextView nameView;
	TextView countView;
	TextView guildView;
	TextView descView;

	private InnerViewHolder(BattleRecordAdapter outer) {
		this.outer = outer;
	}

	// package-visible entry point for the outer adapter
	InnerViewHolder(BattleRecordAdapter outer, byte b) {
		this(outer);
	}
}
