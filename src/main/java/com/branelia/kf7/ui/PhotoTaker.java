package com.branelia.kf7.ui;

import android.content.Intent;
import android.view.View;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.task.Callback;

import java.io.File;

/**
 * Takes one photo from the device's gallery for the game: pickPhoto starts the gallery with
 * requestCode, the launcher Activity hands its answer to onResult (GameActivity.setPhotoTaker),
 * and callback runs once the photo stands in tempFile.
 */
public abstract class PhotoTaker {
	/** The request code of the gallery's answer. */
	public int requestCode = 3021;
	/** The request code of an answer still awaited elsewhere; none. */
	public int pendingRequest = -1;
	protected int maxWidth;
	protected int maxSize;
	protected int thumbQuality;
	protected int quality;
	/** The photo taken. */
	public File tempFile;
	/** The view on whose thread the answer is handled. */
	public View view;
	/** Run once the photo is taken. */
	public Callback callback;

	/**
	 * Whether the gallery's answer is awaited for this taker (GameActivity.setPhotoTaker).
	 */
	public final boolean isBusy() {
		return GameContext.getInstance().getPhotoTaker() == this;
	}

	public abstract void pickPhoto();

	public abstract void onResult(int requestCode, int resultCode, Intent data);
}
