/*
 * Caches one war info row's icon, name and count views.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

final class WarInfoHolder {
	final WarInfoAdapter outer;

	WarInfoHolder(WarInfoAdapter outer) {
		this.outer = outer;
	}

	View icon;
	View troopName;
	View troopSum;
}
