/*
 * Caches the views of one arm_enhance_item row, so ArmEnhanceAdapter can rebind a recycled row
 * without looking its views up again.
 */
package com.branelia.kf7.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

final class ArmEnhanceHolder {
	ImageView icon;
	TextView nameText;
	TextView descText;
	TextView stateText;
	TextView countText;
	ImageView stateIcon;
}
