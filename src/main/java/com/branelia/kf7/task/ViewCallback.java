package com.branelia.kf7.task;

/**
 * What the launcher Activity tells the screen it shows: the Activity came back to the front, and
 * how far the download of a new client version has got.
 */
public interface ViewCallback {
	public void onResume();

	/**
	 * progress in percent, 0 to 100.
	 */
	public void setDownloadProgress(int progress);
}
