package com.branelia.kf7.message;

import com.branelia.kf7.util.ImageUtil;

// Header layout: int size at offset 0, short message type at offset 4.
public final class PacketHeader {

	/**
	 * Six bytes: four for the int size plus two for the short type, matching the offsets in parse.
	 */
	private static int headerSize = 6;
	public static int getHeaderSize() {
		return headerSize;
	}

	public final int getSize() {
		return size;
	}

	/**
	 * header must hold at least six bytes.
	 */
	public final void parse(byte[] header) {
		size = ImageUtil.getInt(header, 0);
		type = ImageUtil.readShort(header, 4);
	}

	public final short getType() {
		return type;
	}
	private int size;
	private short type;
}
