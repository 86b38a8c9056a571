/*
 * Caches one honor-rank row's child views. getView fills it once and stores it as the row's tag,
 * and bindView reuses it.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class HonorRankViewHolder {
	final HonorRankAdapter outer;
	View icon;
	View frame;
	TextView nameView;
	TextView guildView;
	TextView descView;
	ImageView rewardIcon;

	HonorRankViewHolder(HonorRankAdapter outer) {
		this.outer = outer;
	}
}
