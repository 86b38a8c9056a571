package com.branelia.kf7.invoker;

/**
 * The state of the activities the player takes part in.
 */
public final class ActInvoker {
	/** The player's activity points; what an activity quest (type 11) needs is measured in them. */
	public static int actPoints;

	private ActInvoker() {
	}
}
