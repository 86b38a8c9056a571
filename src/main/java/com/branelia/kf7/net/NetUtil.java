package com.branelia.kf7.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP connections to the game's web server, for the side channels beside the game
 * connection (uploads).
 */
public final class NetUtil {
	/** Time-outs of a connection, in ms. */
	static final int TIMEOUT = 15000;

	private NetUtil() {
	}

	/**
	 * Makes HTTP connections keep-alive off, so that an upload always opens a fresh one.
	 */
	public static void init() {
		System.setProperty("http.keepAlive", "false");
	}

	/**
	 * A connection that posts a body to the address.
	 */
	public static HttpURLConnection openConnection(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		return connection;
	}
}
