/*
 * STAND-IN for the maker's shared constants (com.branelia.common): that library is not rebuilt.
 * Only what the client reads is here: the charge amounts of the payment stand-in.
 */
package com.branelia.common;

/**
 * Shared constants.
 */
public final class Constants {
	/** The amounts a player may charge, in fen, smallest first. */
	public static final int[] VALUES = { 500, 1000, 2000, 5000, 10000 };

	private Constants() {
	}
}
