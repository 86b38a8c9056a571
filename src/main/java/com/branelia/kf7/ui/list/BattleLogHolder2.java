package com.branelia.kf7.ui.list;

import android.widget.TextView;

import com.branelia.kf7.model.ArenaBattle;

/**
 * Cached views of an arena log row (BattleLogAdapter2) and the battle it shows.
 */
final class BattleLogHolder2 {
	final BattleLogAdapter2 outer;
	TextView titleView;
	TextView descView;
	TextView timeView;
	ArenaBattle battle;

	BattleLogHolder2(BattleLogAdapter2 outer) {
		this.outer = outer;
	}
}
