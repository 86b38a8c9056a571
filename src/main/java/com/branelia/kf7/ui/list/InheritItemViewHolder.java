/*
 * Holds one inherit row's views and the ExchangeOption bound to it. The adapter's onClick reads
 * that option back from the row's tag.
 */
package com.branelia.kf7.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.model.ExchangeOption;

final class InheritItemViewHolder {
	final InheritItemAdapter outer;
	ImageView icon;
	TextView nameView;
	TextView countView;
	TextView descView;
	ExchangeOption item;

	InheritItemViewHolder(InheritItemAdapter outer) {
		this.outer = outer;
	}
}
