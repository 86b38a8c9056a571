/*
 * Holds the views of one row for an ArenaResultAdapter list, together with that adapter.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

final class ArenaUserViewHolder {
	final ArenaResultAdapter outer;

	ArenaUserViewHolder(ArenaResultAdapter outer) {
		this.outer = outer;
	}

	View rankView;
	View icon;
	View nameView;
	View levelView;
	View statusView;
	View powerView;
	View actionView;
	View extraView;
}
