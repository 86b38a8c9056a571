/*
 * Caches one skill row's icon background, icon and text views for reuse.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class SkillHolder {
	View iconBg;
	ImageView icon;
	TextView skillName;
	TextView need;
	TextView skillDesc;
}
