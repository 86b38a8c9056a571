/*
 * Holds references to one hero inheritance row's icon, quality and level backgrounds, text views
 * and action button.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class HeroInheritHolder {
	ImageView iconView;
	View qualityBg;
	View levelBg;
	TextView nameView;
	TextView levelView;
	TextView rateView;
	TextView progressView;
	Button actionButton;
}
