/*
 * Caches one devour row's views; HeroDevourAdapter stores it as the row tag so later binds skip
 * the lookups.
 */
package com.branelia.kf7.ui.list;

import android.view.ViewGroup;
import android.widget.TextView;

final class DevourHolder {
	TextView qualityName;
	TextView heroName;
	TextView heroLevel;
	TextView gainExp;
	TextView armProps;
	ViewGroup iconLayout;
	ViewGroup check;
}
