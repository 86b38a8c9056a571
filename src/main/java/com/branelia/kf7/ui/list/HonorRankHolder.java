/*
 * Caches one honor rank row's views plus the GoodsEntry last bound, which the adapter's click
 * handler reads.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.model.GoodsEntry;

final class HonorRankHolder {
	final HonorRankAdapter2 adapter;

	HonorRankHolder(HonorRankAdapter2 adapter) {
		this.adapter = adapter;
	}

	View icon;
	View frame;
	TextView nameView;
	TextView guildView;
	TextView descView;
	GoodsEntry item;
}
