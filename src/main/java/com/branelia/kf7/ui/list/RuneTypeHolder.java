/*
 * Caches a rune type row's icon, name and description views for reuse.
 */
package com.branelia.kf7.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

final class RuneTypeHolder {
	ImageView icon;
	TextView typeName;
	TextView desc;
}
