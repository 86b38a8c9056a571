/*
 * Caches a book row's icon, name, count and description views and its convert button.
 */
package com.branelia.kf7.ui.list;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class StoreBookHolder {
	ImageView iconView;
	TextView nameView;
	TextView countView;
	TextView descView;
	Button convertButton;
}
