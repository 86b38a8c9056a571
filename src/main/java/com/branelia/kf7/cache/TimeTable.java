package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.BaseRegion;
import com.branelia.kf7.model.TimeWindow;
import com.branelia.kf7.model.TimedEvent;
import com.branelia.kf7.model.WeekdayCondition;
import com.branelia.kf7.util.ArmyText;

/**
 * The time windows that sales and events name by id (CacheMgr.timeCache). Each line of
 * time_window.csv is id, kind, argument, then what the kind reads: kind 1 a start and an end date
 * (TimeWindow), kind 2 a start and an end offset in seconds from the player's registration
 * (TimedEvent), kind 3 a first and a last weekday, 0 being Sunday (WeekdayCondition).
 */
public final class TimeTable extends LazyCsvTable {

	@Override
	public final Object parseRow(String line) {
		StringBuilder sb = new StringBuilder(line);
		int id = ArmyText.readInt(sb);
		int kind = ArmyText.readInt(sb);
		int arg = ArmyText.readInt(sb);
		switch (kind) {
		case 1:
			TimeWindow window = new TimeWindow();
			window.loadRange(id, kind, arg, sb);
			return window;
		case 2:
			TimedEvent event = new TimedEvent();
			event.load(id, kind, arg, sb);
			return event;
		default:
			WeekdayCondition days = new WeekdayCondition();
			days.parse(id, kind, arg, sb);
			return days;
		}
	}

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((BaseRegion) row).getWidth());
	}

	@Override
	public final String getFileName() {
		return "time_window.csv";
	}

	/**
	 * Whether window id is open now; an unknown id is not.
	 */
	public final boolean isActive(int id) {
		try {
			return ((BaseRegion) get(Integer.valueOf(id))).isReady();
		} catch (GameException e) {
			return false;
		}
	}

	/**
	 * The time left until window id closes, as its row gives it; 0 for an unknown id.
	 */
	public final int getLeftTime(int id) {
		try {
			return ((BaseRegion) get(Integer.valueOf(id))).getKind();
		} catch (GameException e) {
			return 0;
		}
	}
}
