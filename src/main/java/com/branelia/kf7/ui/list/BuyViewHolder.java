/*
 * Caches one buy cell's views; DrawCardTask reads it from the cell's tag when rebinding.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class BuyViewHolder {
	ImageView imageView;
	TextView titleView;
	TextView levelView;
	TextView scoreView;
	View frameView;
	View overlayView;
}
