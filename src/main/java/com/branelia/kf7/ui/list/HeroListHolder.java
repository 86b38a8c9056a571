/*
 * Holds the child views of one hero row, so recycled rows skip repeated findViewById lookups.
 */
package com.branelia.kf7.ui.list;

import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.ui.ProgressBar;

final class HeroListHolder {
	ViewGroup iconLayout;
	TextView qualityName;
	TextView heroName;
	TextView heroLevel;
	TextView state;
	TextView address;
	TextView progressDesc;
	ProgressBar progressBar;
}
