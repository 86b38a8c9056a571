/*
 * Caches a rune skill row's icon and three text views for reuse.
 */
package com.branelia.kf7.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

final class RuneSkillHolder {
	ImageView icon;
	TextView name;
	TextView weight;
	TextView desc;
}
