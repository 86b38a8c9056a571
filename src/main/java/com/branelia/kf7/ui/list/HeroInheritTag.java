package com.branelia.kf7.ui.list;

import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.model.Officer;

/**
 * Row tag for HeroRebirthAdapter. hero is rewritten on each bind and read on click.
 */
final class HeroInheritTag {
	final HeroRebirthAdapter adapter;
	ViewGroup iconLayout;
	TextView qualityName;
	TextView heroName;
	TextView heroLevel;
	TextView sucRate;
	TextView progress;
	Officer hero;

	HeroInheritTag(HeroRebirthAdapter heroInheritAdapter2) {
		this.adapter = heroInheritAdapter2;
	}
}
