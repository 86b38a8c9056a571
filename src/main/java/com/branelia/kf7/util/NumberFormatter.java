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
}
