package com.branelia.kf7.util;

import java.util.Locale;

/**
 * Number text for counts shown to the player.
 */
public final class NumberFormatter {

	private NumberFormatter() {
	}

	/**
	 * Digits grouped by thousands, e.g. 1234567 gives "1,234,567".
	 */
	public static String format(long number) {
		return String.format(Locale.US, "%,d", number);
	}

	/**
	 * An amount the Chinese way: as it is below 10000, else in 万 with at most one decimal, e.g.
	 * 500 gives "500" and 15000 gives "1.5万".
	 */
	public static String getCurrencyZH(int amount) {
		if (amount < 10000) {
			return String.valueOf(amount);
		}
		int tenths = amount / 1000;
		return (tenths % 10 == 0 ? String.valueOf(tenths / 10) : tenths / 10 + "." + tenths % 10)
				+ "万";
	}
}
