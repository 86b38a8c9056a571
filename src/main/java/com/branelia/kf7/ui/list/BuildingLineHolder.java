/*
 * Caches the icon, state badge, name and description views of one building row.
 */
package com.branelia.kf7.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

final class BuildingLineHolder {
	ImageView icon;

    ImageView state;
    
	TextView name;

	TextView desc;

}
