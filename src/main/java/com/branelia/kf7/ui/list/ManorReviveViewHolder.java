/*
 * Caches one revive row's icon and three text views, all held as plain Views.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

final class ManorReviveViewHolder {
	View icon;
	View nameView;
	View countView;
	View costView;
	final ManorReviveAdapter outer;

	ManorReviveViewHolder(ManorReviveAdapter outer) {
		this.outer = outer;
	}
}
