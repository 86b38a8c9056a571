package com.branelia.kf7.task;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.branelia.kf7.core.GameContext;

/**
 * Fetches a named image that is not bundled from the game's web server into the controller's
 * bitmap cache, where the next getImageDrawable of that name finds it.
 */
public final class ImageLoadTask extends ImageCallback {
	private final String name;

	public ImageLoadTask(String name) {
		this.name = name;
		load(name);
	}

	@Override
	public String getUrlPrefix() {
		return GameContext.serverUrl;
	}

	@Override
	public void setImage(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			GameContext.getInstance().getBitmapCache().putBitmap(name,
					((BitmapDrawable) drawable).getBitmap());
		}
	}
}
