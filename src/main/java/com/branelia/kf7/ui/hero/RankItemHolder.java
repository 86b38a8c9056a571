/*
 * Per-row cache of a rank row's child views and the board it currently shows, kept by RankAdapter
 * as the row view's tag.
 */
package com.branelia.kf7.ui.hero;

import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.model.RankBoard;

final class RankItemHolder {
	ImageView icon;
	TextView nameView;
	TextView descView;

	RankBoard item;
	
	final RankAdapter adapter;

	RankItemHolder(RankAdapter adapter) {
		this.adapter = adapter;
	}
}
