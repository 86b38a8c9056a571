package com.branelia.kf7.ui.list;

import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.ui.ProgressBar;

/**
 * Caches a hero row's views. HeroSelectAdapter stores it as the row view's tag.
 */
final class HeroViewHolder {
	ViewGroup iconLayout;
	TextView heroName;
	TextView qualityName;
	TextView heroLevel;
	TextView stateView;
	TextView addressView;
	ProgressBar progressBar;
	TextView progressDesc;
	final HeroSelectAdapter adapter;

	HeroViewHolder(HeroSelectAdapter adapter) {
		this.adapter = adapter;
	}
}
