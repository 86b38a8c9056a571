/*
 * Plain holder for one row's container and three text views.
 */
package com.branelia.kf7.ui.list;

import android.view.ViewGroup;
import android.widget.TextView;

final class SlotViewHolder {
	ViewGroup container;
	TextView infoView;
	TextView countView;
	TextView descView;
}
