/*
 * Reads reset points from "arena_reward_reset_time.csv", each row a width (scaled by 1000 to
 * compare with TimeUtil.currentTime()) and a height count, and works out the latest and next reset
 * around now. getResetMessage() turns these into a coloured HTML notice. isRewardPending() checks
 * whether the latest reset came after the territory data's start time. Both recompute from the
 * rows on every call.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ArenaResetTime;
import com.branelia.kf7.model.ArenaReset;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.TimeUtil;

import java.util.Collections;
import java.util.Date;

public final class ArenaResetTimeTable extends CsvPropLoader {

	public Object parseRow(String line) {
		StringBuilder sb = new StringBuilder(line);
		ArenaResetTime s2 = new ArenaResetTime();
		s2.setWidth(ArmyText.readInt(sb));
		s2.setHeight(ArmyText.readInt(sb));
		return s2;
	}

	public String getFileName() {
		return "arena_reward_reset_time.csv";
	}

	/**
	 * Returns two slots: [0] is the latest reset at or before now and [1] the one after it; if now
	 * precedes the first row, both hold the first row. Example with widths 3600 and 7200, heights
	 * 10 and 20, and current time 5,000,000: 3,600,000 has passed and 7,200,000 has not, so [0] is
	 * 3,600,000 with count 10 and [1] is 7,200,000 with count 20, each plus
	 * TimeUtil.getTimeOffset().
	 */
	private ArenaReset[] computeResetTimes() {
		ArenaReset[] resetTimes = new ArenaReset[] { new ArenaReset(), new ArenaReset() };
		// Sorting rows in place is what makes the i and i+1 comparisons mean earlier and later
		// resets.
		Collections.sort(rows, new ArenaResetTimeComparator(this));

		// A row whose successor's time has also passed matches no branch, so the loop moves on to
		// that successor.
		for (int i = 0; i < rows.size(); i++) {
			long targetTime = (long) ((ArenaResetTime) rows.get(i)).getWidth() * 1000;
			long currentTime = TimeUtil.currentTime();

			if (currentTime < targetTime) {
				// The offset is added only to the stored timestamps; the comparisons use the
				// unshifted times.
				resetTimes[0].timestamp = targetTime + TimeUtil.getTimeOffset();
				resetTimes[0].count = ((ArenaResetTime) rows.get(i)).getHeight();
				resetTimes[1].timestamp = resetTimes[0].timestamp;
				resetTimes[1].count = resetTimes[0].count;
				break;
			} else if (currentTime >= targetTime && i + 1 < rows.size()
					&& currentTime <= (long) ((ArenaResetTime) rows.get(i + 1))
							.getWidth() * 1000) {
				resetTimes[0].timestamp = targetTime + TimeUtil.getTimeOffset();
				resetTimes[0].count = ((ArenaResetTime) rows.get(i)).getHeight();
				resetTimes[1].timestamp = (long) ((ArenaResetTime) rows.get(i + 1))
						.getWidth() * 1000 + TimeUtil.getTimeOffset();
				resetTimes[1].count = ((ArenaResetTime) rows.get(i + 1)).getHeight();
				break;
			} else if (i + 1 >= rows.size() && currentTime >= targetTime) {
				// past the last entry: the next reset is the first entry of the following week
				resetTimes[0].timestamp = targetTime + TimeUtil.getTimeOffset();
				resetTimes[0].count = ((ArenaResetTime) rows.get(i)).getHeight();
				// 604800000 ms is seven days. This branch has no break, but it only runs on the
				// last row, so the loop ends anyway.
				resetTimes[1].timestamp = 604800000L
						+ (long) ((ArenaResetTime) rows.get(0)).getWidth() * 1000L
						+ TimeUtil.getTimeOffset();
				resetTimes[1].count = ((ArenaResetTime) rows.get(0)).getHeight();
			}
		}

		return resetTimes;
	}

	public String getResetMessage() {
		ArenaReset[] resetTimes = computeResetTimes();
		StringBuilder result = new StringBuilder();
		Date now = new Date(GameContext.getServerTime());
		Date t1 = new Date(resetTimes[0].timestamp);
		Date t2 = new Date(resetTimes[1].timestamp);
		// If either timestamp is zero or below, the message is an empty string.
		if (resetTimes[0].timestamp <= 0L || resetTimes[1].timestamp <= 0L) {
			return "";
		} else {
			String timeStr;
			// Shows today's time of slot [0] if it is still ahead today, else today's time of slot
			// [1], else slot [1] with TimeUtil.getDayLabel. Each time and count is wrapped in a
			// font tag of colour k7_color8.
			if (TimeUtil.isSameDay(now, t1) && now.before(t1)) {
				result.append("今天");
				timeStr = TimeUtil.timeFormat.format(t1);
				result.append(
						"<font color='"
								+ GameContext.getInstance().getColorString(
										R.color.k7_color8) + "'>" + timeStr
								+ "</font>");
			} else if (TimeUtil.isSameDay(now, t2) && now.before(t2)) {
				result.append("今天");
				timeStr = TimeUtil.timeFormat.format(t2);
				result.append(
						"<font color='"
								+ GameContext.getInstance().getColorString(
										R.color.k7_color8) + "'>" + timeStr
								+ "</font>");
			} else {
				result.append(TimeUtil.getDayLabel(t2));
				timeStr = TimeUtil.timeFormat.format(t2);
				result.append(
						"<font color='"
								+ GameContext.getInstance().getColorString(
										R.color.k7_color8) + "'>" + timeStr
								+ "</font>");
			}

			// While slot [0] is still ahead its count applies; once it has passed, slot [1]'s
			// count is shown.
			int rankCount = now.before(t1) ? resetTimes[0].count
					: resetTimes[1].count;
			result.append("整，前").append(
					"<font color='"
							+ GameContext.getInstance().getColorString(
									R.color.k7_color8) + "'>"
							+ String.valueOf(rankCount) + "</font>").append(
					"名玩家的可领功勋自动变满");
			return result.toString();
		}
	}

	/**
	 * True once server time is past slot [0] while the territory start time, scaled by 1000 here,
	 * is before slot [0].
	 */
	public boolean isRewardPending() {
		ArenaReset[] resetTimes = computeResetTimes();
		Date now = new Date(GameContext.getServerTime());
		Date t1 = new Date(resetTimes[0].timestamp);
		Date tState = new Date((long) GameSession.territoryData.getStartTime() * 1000);
		return now.after(t1) && tState.before(t1);
	}

	public long getOrder(Object row) {
		return (long) ((ArenaResetTime) row).getWidth();
	}

	/**
	 * Key and order are both the width column.
	 */
	public long getKey(Object row) {
		return (long) ((ArenaResetTime) row).getWidth();
	}
}
