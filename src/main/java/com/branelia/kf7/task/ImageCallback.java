package com.branelia.kf7.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.core.GameContext;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Puts a named image on a view. A bundled image of that name is set at once; otherwise the stub
 * image is set, and when the subclass names an address prefix the image is fetched from prefix +
 * name off the UI thread and set when it arrives.
 */
public abstract class ImageCallback {
	/** The bundled image shown until the named one arrives; null for none. */
	protected String stubName;

	/**
	 * Where images that are not bundled are fetched from; null when there is no such place.
	 */
	public String getUrlPrefix() {
		return null;
	}

	public Drawable getStubDrawable() {
		return stubName == null ? null : GameContext.getInstance().getImageDrawable(stubName);
	}

	public abstract void setImage(Drawable drawable);

	protected final void load(final String name) {
		final GameActivity activity = GameContext.getInstance();
		Drawable image = name == null ? null : activity.getImageDrawable(name);
		if (image != null) {
			setImage(image);
			return;
		}
		Drawable stub = getStubDrawable();
		if (stub != null) {
			setImage(stub);
		}
		final String prefix = getUrlPrefix();
		if (name == null || prefix == null || prefix.length() == 0) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(prefix + name).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					if (bitmap != null) {
						activity.post(new Runnable() {
							@Override
							public void run() {
								setImage(new BitmapDrawable(activity.getResources(), bitmap));
							}
						});
					}
				} catch (IOException e) {
					// the stub image stays
				}
			}
		}).start();
	}
}
