/*
 * Row tag for province rows, holding the name view and the province last bound to that row.
 */
package com.branelia.kf7.ui.alert;

import android.widget.TextView;

import com.branelia.kf7.model.EntryGroup;

final class ProvinceHolder {
	final ProvinceAdapter owner;
	public TextView nameView;
	public EntryGroup province;

	ProvinceHolder(ProvinceAdapter adapter) {
		this.owner = adapter;
	}
}
