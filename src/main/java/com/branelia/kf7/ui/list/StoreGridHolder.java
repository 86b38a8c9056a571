/*
 * Caches a bag cell's name, icon, count, new badge and shadow views.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

final class StoreGridHolder {
	View nameView;
	View iconView;
	View countView;
	View newBadge;
	View shadowView;
}
