// STAND-IN: the ad-tracking report service (not rebuilt); see the class comment and README.md.
package com.branelia.kf7.net;

import android.util.Log;

import java.io.IOException;

/**
 * STAND-IN for the outside ad-tracking host that tracking.ReportTask reports finished tasks to
 * (an ad service, not rebuilt). A report is only written to the log; nothing leaves this
 * machine.
 */
public final class HttpConnector {
	private static final HttpConnector instance = new HttpConnector();

	private HttpConnector() {
	}

	public static HttpConnector getInstance() {
		return instance;
	}

	/**
	 * Takes the report that a GET of this address would send.
	 */
	public static void get(String url) throws IOException {
		Log.i("HttpConnector", "tracking report kept here: " + url);
	}
}
