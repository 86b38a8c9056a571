/*
 * A region condition that is ready only on a range of weekdays read from config.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.TimeUtil;
import java.util.Calendar;

public final class WeekdayCondition extends BaseRegion {
	private int startDay;
	private int endDay;

	public void parse(int id, int type, int mainArg, StringBuilder str) {
		initSize(id, type, mainArg);
		// Adding one aligns the read days with Calendar's day-of-week numbers, which run from 1 to
		// 7.
		this.startDay = (ArmyText.readInt(str) + 1);
		this.endDay = (ArmyText.readInt(str) + 1);
	}

	@Override
	public boolean isReady() {
		Calendar cal = TimeUtil.getCalendar();
		int today = cal.get(7);
		// When start exceeds end the range wraps past day 7; for example, start 6 and end 2 is
		// ready on days 6, 7, 1 and 2.
		if (this.startDay <= this.endDay) {
			return (today >= this.startDay) && (today <= this.endDay);
		}
		return ((today >= this.startDay) && (today <= 7))
				|| ((today >= 0) && (today <= this.endDay));
	}

	@Override
	public int getKind() {
		return 0;
	}
}
