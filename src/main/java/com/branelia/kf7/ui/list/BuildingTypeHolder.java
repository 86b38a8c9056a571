/*
 * Caches the icon, name and description views of one building-type row.
 */
package com.branelia.kf7.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

final class BuildingTypeHolder {
	ImageView icon;

	TextView name;

	TextView desc;
}
