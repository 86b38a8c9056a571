package com.branelia.kf7.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.branelia.kf7.core.GameContext;

/**
 * Tells whether the server's notice of a key is new on this device: the notice of each key is
 * shown once; the key last shown is kept in the game's preferences.
 */
public final class NoticeChecker {
	private static SharedPreferences settings;

	private NoticeChecker() {
	}

	public static void init() {
		settings = GameContext.getContext().getSharedPreferences(
				"com.branelia.kf7.sharedPreferences", Context.MODE_PRIVATE);
	}

	/**
	 * 1 when the notice of the key was not shown here yet (from now on it counts as shown), 0
	 * when it was or there is none.
	 */
	public static int check(String key) {
		if (key == null || key.length() == 0 || key.equals(settings.getString("NOTICEKEY", ""))) {
			return 0;
		}
		settings.edit().putString("NOTICEKEY", key).commit();
		return 1;
	}
}
