/*
 * Caches one rune-slot row's views; RuneInfoAdapter keeps it as the row's tag.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class RuneHolder {
	View iconBg;
	ImageView icon;
	TextView skillName;
	TextView weight;
	TextView desc1;
	TextView desc2;
	Button btn;
}
