package com.branelia.kf7.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Big-endian packing of numbers into bytes, and the file names of uploaded icons.
 */
public final class ImageUtil {
	private ImageUtil() {
	}

	public static int getInt(byte[] b, int offset) {
		return (b[offset] & 0xFF) << 24 | (b[offset + 1] & 0xFF) << 16
				| (b[offset + 2] & 0xFF) << 8 | (b[offset + 3] & 0xFF);
	}

	public static short readShort(byte[] b, int offset) {
		return (short) ((b[offset] & 0xFF) << 8 | (b[offset + 1] & 0xFF));
	}

	/**
	 * The long held in the last eight bytes, e.g. the time stored after a key.
	 */
	public static long readLong(byte[] b) {
		int offset = b.length - 8;
		return (long) getInt(b, offset) << 32 | (getInt(b, offset + 4) & 0xFFFFFFFFL);
	}

	public static void putLong(byte[] b, long value, int offset) {
		for (int i = 0; i < 8; i++) {
			b[offset + i] = (byte) (value >>> (56 - 8 * i));
		}
	}

	public static void writeLong(OutputStream out, long value) throws IOException {
		byte[] b = new byte[8];
		putLong(b, value, 0);
		out.write(b);
	}

	public static byte[] subBytes(byte[] b, int offset, int length) {
		byte[] part = new byte[length];
		System.arraycopy(b, offset, part, 0, length);
		return part;
	}

	/**
	 * The file name, without extension, of the icon with this id and version, e.g. "12_3".
	 */
	public static String getIconName(int id, int version) {
		return id + "_" + version;
	}
}
