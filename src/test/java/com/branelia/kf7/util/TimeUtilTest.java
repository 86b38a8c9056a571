package com.branelia.kf7.util;

import static org.junit.Assert.assertEquals;

import com.branelia.kf7.core.GameContext;

import org.junit.After;
import org.junit.Test;

import java.util.Calendar;

/**
 * The weekly reset tables (ArenaResetTimeTable) count from the start of the server's week.
 */
public class TimeUtilTest {
	private static long at(int year, int month, int day, int hour) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month, day, hour, 0, 0);
		return cal.getTimeInMillis();
	}

	/** Makes the server clock show the given time. */
	private static void serverNow(long millis) {
		GameContext.serverTimeOffset = millis - System.currentTimeMillis();
	}

	@After
	public void resetClock() {
		GameContext.serverTimeOffset = 0;
	}

	@Test
	public void weekStartsOnMondayOfServerTime() {
		// Wednesday 2024-03-06 10:00: two days and ten hours into the week of Monday 03-04.
		serverNow(at(2024, Calendar.MARCH, 6, 10));
		assertEquals(at(2024, Calendar.MARCH, 4, 0), TimeUtil.getTimeOffset());
		assertEquals((2 * 24 + 10) * 3600000L, TimeUtil.currentTime(), 1000L);

		// Sunday 23:00 still belongs to the week that began six days earlier.
		serverNow(at(2024, Calendar.MARCH, 10, 23));
		assertEquals(at(2024, Calendar.MARCH, 4, 0), TimeUtil.getTimeOffset());

		// Monday 00:00 starts the next week.
		serverNow(at(2024, Calendar.MARCH, 11, 0) + 500);
		assertEquals(at(2024, Calendar.MARCH, 11, 0), TimeUtil.getTimeOffset());
	}
}
