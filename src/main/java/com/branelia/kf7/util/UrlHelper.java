package com.branelia.kf7.util;

import com.branelia.kf7.core.GameContext;

/**
 * The query with which the game's web pages are asked.
 */
public final class UrlHelper {

	private UrlHelper() {
	}

	/**
	 * "?sid=" and the session's number from the handshake.
	 */
	public static String getQueryParams() {
		return "?sid=" + GameContext.sid;
	}
}
