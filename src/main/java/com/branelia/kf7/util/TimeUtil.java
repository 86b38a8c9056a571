package com.branelia.kf7.util;

import com.branelia.kf7.core.GameContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date formats and time helpers. "Now" is always the server's time (GameContext.getServerTime()),
 * and a week starts on Monday at 00:00.
 */
public final class TimeUtil {
	public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	/** Time of day with seconds; TimePickerBinder appends ":00" to an "HH:mm" text to parse it. */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

	private static final String[] WEEKDAYS = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	private TimeUtil() {
	}

	/**
	 * A calendar set to the server's current time.
	 */
	public static Calendar getCalendar() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(GameContext.getServerTime());
		return cal;
	}

	/**
	 * Seconds since midnight, server time.
	 */
	public static int getSecondsOfDay() {
		Calendar cal = getCalendar();
		return cal.get(Calendar.HOUR_OF_DAY) * 3600 + cal.get(Calendar.MINUTE) * 60
				+ cal.get(Calendar.SECOND);
	}

	/**
	 * Epoch ms of the start of the current week (Monday 00:00), server time.
	 */
	public static long getTimeOffset() {
		Calendar cal = getCalendar();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		// DAY_OF_WEEK runs from Sunday (1) to Saturday (7); Monday is 0 days into the week.
		cal.add(Calendar.DAY_OF_MONTH, -((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7));
		return cal.getTimeInMillis();
	}

	/**
	 * Ms since the start of the current week, server time.
	 */
	public static long currentTime() {
		return GameContext.getServerTime() - getTimeOffset();
	}

	/**
	 * True while the server time is before the given limit (epoch ms).
	 */
	public static boolean isActive(long limitMillis) {
		return GameContext.getServerTime() < limitMillis;
	}

	/**
	 * True while the server time is still within the window that ends at the given epoch ms.
	 */
	public static boolean isWithin(long endMillis) {
		return isActive(endMillis);
	}

	/**
	 * Whether the time (epoch ms) falls today or yesterday, by the server's clock: a daily
	 * streak that goes on.
	 */
	public static boolean isContinuousDay(long millis) {
		Calendar day = getCalendar();
		Date time = new Date(millis);
		if (isSameDay(day.getTime(), time)) {
			return true;
		}
		day.add(Calendar.DAY_OF_MONTH, -1);
		return isSameDay(day.getTime(), time);
	}

	public static boolean isSameDay(Date first, Date second) {
		Calendar a = Calendar.getInstance();
		a.setTime(first);
		Calendar b = Calendar.getInstance();
		b.setTime(second);
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
				&& a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * "今天", "明天", "后天" for the next days, else the weekday, e.g. "周三".
	 */
	public static String getDayLabel(Date date) {
		Calendar day = getCalendar();
		for (int i = 0; i < 3; i++) {
			if (isSameDay(day.getTime(), date)) {
				return i == 0 ? "今天" : i == 1 ? "明天" : "后天";
			}
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return WEEKDAYS[cal.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**
	 * A span of seconds as text in its two largest units, e.g. 3725 gives "1小时2分"; a negative
	 * span counts as 0.
	 */
	public static String formatDuration(int seconds) {
		int s = Math.max(0, seconds);
		int days = s / 86400;
		int hours = s % 86400 / 3600;
		int minutes = s % 3600 / 60;
		int secs = s % 60;
		if (days > 0) {
			return days + "天" + (hours > 0 ? hours + "小时" : "");
		}
		if (hours > 0) {
			return hours + "小时" + (minutes > 0 ? minutes + "分" : "");
		}
		if (minutes > 0) {
			return minutes + "分" + (secs > 0 ? secs + "秒" : "");
		}
		return secs + "秒";
	}

	/**
	 * Hours as text, e.g. 50 gives "2天2小时".
	 */
	public static String formatHour(int hours) {
		return hours >= 24 ? hours / 24 + "天" + (hours % 24 > 0 ? hours % 24 + "小时" : "")
				: hours + "小时";
	}

	/**
	 * The span from one date to a later one, as formatDuration gives it.
	 */
	public static String formatDiff(Date from, Date to) {
		return formatDuration((int) ((to.getTime() - from.getTime()) / 1000L));
	}

	/**
	 * A DATE_FORMAT text as a sortable number, e.g. "2024-03-05" gives 20240305; 0 when it does
	 * not parse.
	 */
	public static int parseDateValue(String text) {
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTime(DATE_FORMAT.parse(text));
			return cal.get(Calendar.YEAR) * 10000 + (cal.get(Calendar.MONTH) + 1) * 100
					+ cal.get(Calendar.DAY_OF_MONTH);
		} catch (ParseException e) {
			return 0;
		}
	}
}
