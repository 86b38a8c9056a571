package com.branelia.kf7.ui.list;

import android.widget.TextView;

import com.branelia.kf7.model.ArenaBattle;

/**
 * Cached views of an arena log row (ArenaLogAdapter) and the battle it shows.
 */
final class ArenaLogHolder {
	final ArenaLogAdapter outer;
	TextView titleView;
	TextView descView;
	TextView timeView;
	ArenaBattle battle;

	ArenaLogHolder(ArenaLogAdapter outer) {
		this.outer = outer;
	}
}
