package com.branelia.kf7.ui.list;

import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.model.Officer;

/**
 * Row tag for HeroInheritAdapter2. hero is rewritten on each bind and read on click.
 */
final class HeroInheritTag {
	final HeroInheritAdapter2 adapter;
	ViewGroup iconLayout;
	TextView qualityName;
	TextView heroName;
	TextView heroLevel;
	TextView sucRate;
	TextView progress;
	Officer hero;

	HeroInheritTag(HeroInheritAdapter2 heroInheritAdapter2) {
		this.adapter = heroInheritAdapter2;
	}
}
