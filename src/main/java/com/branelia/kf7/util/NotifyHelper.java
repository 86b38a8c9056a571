/*
 * Reads notification and login settings from two private SharedPreferences files. isNotifyEnabled
 * checks the NOTIFYSETTING switch, then whether the current time falls inside a stored begin/end
 * window parsed with TimeUtil.timeFormat, including windows that wrap past midnight.
 * isLoginTimeout compares server-adjusted now with the stored login time.
 */
package com.branelia.kf7.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public final class NotifyHelper {
		public static boolean isNotifyEnabled(Context context) {
			SharedPreferences settings = context
					.getSharedPreferences("com.branelia.kf7.sharedPreferences",
							Context.MODE_PRIVATE);
			String isOpen = settings != null ? settings.getString(
					"NOTIFYSETTING", "OPEN") : "";
			if ("OPEN".equals(isOpen)) {
				try {
					// Formatting and then reparsing keeps only what timeFormat holds, so current
					// compares on the same footing as begin and end, which are parsed from
					// time-only strings.
					Date current = TimeUtil.timeFormat.parse(TimeUtil.timeFormat.format(new Date(System
							.currentTimeMillis())));
					String[] time = getTime(context);
					// Equal begin and end means no window, so notifications are allowed all day.
					if (time[0].equals(time[1])) {
						return true;
					} else {
						Date begin = TimeUtil.timeFormat.parse(time[0]);
						Date end = TimeUtil.timeFormat.parse(time[1]);
						// Both bounds are exclusive: with 8:00–20:00, exactly 8:00 or 20:00
						// returns false.
						if (begin.before(end)) {
							if (current.after(begin) && current.before(end)) {
								return true;
							}
							return false;
						} else {
							// Begin after end means the window wraps midnight. With 22:00–6:00,
							// 23:00 passes the first check and 5:00 passes the second.
							Date maxtime = TimeUtil.timeFormat.parse("23:59");
							Date mintime = TimeUtil.timeFormat.parse("00:00");
							if (current.after(begin) && !current.after(maxtime)) {
								return true;
							}
							if (!current.before(mintime) && current.before(end)) {
								return true;
							}
							return false;
						}
					}
				} catch (Exception e) {
					// Any parse failure falls through to the final return true, so notifications
					// stay enabled.
					e.printStackTrace();
				}
			} else {
				return false;
			}
			return true;
		}
		
		private static String[] getTime(Context context){
			String[] notifyTime = new String[2];
			SharedPreferences settings = context
					.getSharedPreferences("com.branelia.kf7.sharedPreferences",
							Context.MODE_PRIVATE);
			if (null != settings) {
				notifyTime[0] = settings.getString("BEGINTIME", "8:00");
				notifyTime[1] = settings.getString("ENDTIME", "20:00");
			}	
			return notifyTime;
		}
		
		public static boolean isLoginTimeout(Context context, long interval) {
			// Adds the stored TIMEOFFSET to the local clock to estimate server time. Both values
			// default to 0, so a missing login time counts as timed out for any interval below
			// current epoch milliseconds.
			long nowTimeToServer = System.currentTimeMillis()+getTimeOffSet(context);
			return (nowTimeToServer - getLoginTime(context)) > interval;
		}
		
		private static long getLoginTime(Context context) {
			SharedPreferences sid = context
					.getSharedPreferences("com.branelia.kf7.farms",
							Context.MODE_PRIVATE);
			
			return sid != null ? sid.getLong("loginTime", 0) : 0;
		}
		
		private static long getTimeOffSet(Context context) {

			SharedPreferences sid = context
					.getSharedPreferences("com.branelia.kf7.farms",
							Context.MODE_PRIVATE);
			return sid != null ? sid.getLong("TIMEOFFSET", 0) : 0;
		}
}
