/*
 * Holds one row's views after inflation so recycled rows skip repeated findViewById lookups.
 */
package com.branelia.kf7.ui.alert;

import android.widget.ImageView;
import android.widget.TextView;

final class ReinforceFiefViewHolder {
	ImageView icon;
	ImageView battleTypeIcon;
	TextView scaleName;
	TextView attackName;
	TextView defendName;
	TextView addr;
	TextView troop;
	TextView state;
	TextView position;
}
