/*
 * Caches the icon background, icon, skill name and description views of one skill row.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class SkillItemHolder {
    View iconBg;
    ImageView icon;
    TextView skillName;
    TextView desc;
}
