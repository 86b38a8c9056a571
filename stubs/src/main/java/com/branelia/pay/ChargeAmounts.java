/*
 * STAND-IN for the payment SDK's list of amounts (com.branelia.pay): the billing service is not
 * rebuilt. See PayManager.
 */
package com.branelia.pay;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The amounts a player may charge, in fen, smallest first.
 */
public final class ChargeAmounts {
	private static final List<Integer> AMOUNTS = Collections.unmodifiableList(Arrays.asList(
			Integer.valueOf(500), Integer.valueOf(1000), Integer.valueOf(2000), Integer.valueOf(5000),
			Integer.valueOf(10000)));

	private ChargeAmounts() {
	}

	public static List<Integer> getAmounts() {
		return AMOUNTS;
	}
}
