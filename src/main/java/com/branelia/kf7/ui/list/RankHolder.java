/*
 * Caches one rank row's views and the adapter that made it; HeroRankAdapter stores it as the row's
 * tag.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class RankHolder {
	final HeroRankAdapter owner;
	ViewGroup iconLayout;
	TextView nameView;
	TextView profView;
	TextView lordView;
	TextView guildView;
	View rankFrame;
	
	RankHolder(HeroRankAdapter owner) {
		super();
		this.owner = owner;
	}
	
}
