package com.branelia.kf7.task;

/**
 * Told how far a download has come, in percent, and when it stops.
 */
public interface ProgressCallback {
	void setProgress(int progress);

	void onStop();
}
