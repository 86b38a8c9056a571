/*
 * Caches a statistics grid cell's star area, icon, rank and name views.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class StatisticsHolder {
	View starLayout;
	ImageView icon;
	TextView rank;
	TextView name;
}
