package com.branelia.kf7.util;

/**
 * Text helpers. The read methods are a cursor over one comma-separated row held in a
 * StringBuilder: each takes the next field off the front of the builder, together with its comma.
 * A missing or empty numeric field reads as 0, a missing text field as "".
 */
public final class ArmyText {
	private ArmyText() {
	}

	public static String readString(StringBuilder row) {
		int comma = row.indexOf(",");
		String field;
		if (comma < 0) {
			field = row.toString();
			row.setLength(0);
		} else {
			field = row.substring(0, comma);
			row.delete(0, comma + 1);
		}
		return field;
	}

	public static long readLong(StringBuilder row) {
		String field = readString(row).trim();
		return field.length() == 0 ? 0L : Long.parseLong(field);
	}

	public static int readInt(StringBuilder row) {
		return (int) readLong(row);
	}

	public static short readShort(StringBuilder row) {
		return (short) readLong(row);
	}

	public static byte readByte(StringBuilder row) {
		return (byte) readLong(row);
	}

	/**
	 * Puts args[i] in place of each "{i}" of the template, e.g. ("{0}的{1}", ["a", "b"]) gives
	 * "a的b".
	 */
	public static String format(String template, String[] args) {
		String text = template;
		for (int i = 0; i < args.length; i++) {
			text = text.replace("{" + i + "}", String.valueOf(args[i]));
		}
		return text;
	}

	/**
	 * The number as one image tag per digit, e.g. ("vip_", 12) gives "#vip_1##vip_2#".
	 */
	public static String numberImage(String prefix, int number) {
		StringBuilder sb = new StringBuilder();
		String digits = String.valueOf(number);
		for (int i = 0; i < digits.length(); i++) {
			sb.append('#').append(prefix).append(digits.charAt(i)).append('#');
		}
		return sb.toString();
	}

	/**
	 * A hero's evolve stage as its star count, e.g. 3 gives "3星".
	 */
	public static String getStageText(int stage) {
		return stage + "星";
	}

	/**
	 * An amount typed by the player as a whole number; 0 when the text is no such number.
	 */
	public static int parseAmount(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
