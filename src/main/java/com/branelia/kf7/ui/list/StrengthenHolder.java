/*
 * Caches a strengthen row's text views and button, so recycled rows skip the lookups.
 */
package com.branelia.kf7.ui.list;

import android.widget.Button;
import android.widget.TextView;

final class StrengthenHolder {
	TextView name;
	TextView price;
	TextView desc;
	TextView newPrice;
	TextView discountPrice;
	Button btn;
}
