/*
 * Caches a lucky-list row's icon container and info text for bindView.
 */
package com.branelia.kf7.ui.list;

import android.view.ViewGroup;
import android.widget.TextView;

final class LuckyListViewHolder {
	ViewGroup container;
	TextView info;
}
