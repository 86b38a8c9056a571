/*
 * Loads an image from a URL and sets it as the view's background. It first stamps the view's icon
 * tag with this task's creation time, and setImage applies the drawable only while that stamp is
 * still there. A later task on the same view therefore replaces the stamp, and an earlier, slower
 * load is dropped.
 */
package com.branelia.kf7.task;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.util.ViewUtil;

public final class AutoScaledIconTask extends ImageCallback {
	private View view;
	/**
	 * Holds -1 unless the URL-only constructor sets it. setImage uses -1 to choose between the
	 * scaled size and the explicit width and height.
	 */
	private float scale = -1;
	private float width = -1;
	private float height = -1;
	private long startTime = System.currentTimeMillis();

	public AutoScaledIconTask(String url, View view) {
		this.view = view;
		this.view.setTag(R.id.icon, startTime);
		// With this constructor the view takes 0.45 of the drawable's own size. For example, a
		// 100x80 drawable gives 45x36, truncated by the int casts.
		this.scale = 0.45F;
		load(url);
	}

	public AutoScaledIconTask(String url, View view, float width, float height) {
		this.view = view;
		this.view.setTag(R.id.icon, startTime);
		this.width = width;
		this.height = height;
		load(url);
	}

	@Override
	public void setImage(Drawable drawable) {
		long lastTime = (Long) view.getTag(R.id.icon);
		if (lastTime == startTime) {
			if (view.getBackground() != null)
				view.getBackground().setCallback(null);
			view.setBackgroundDrawable(drawable);
			if (scale != -1) {
				int w = drawable.getIntrinsicWidth();
				int h = drawable.getIntrinsicHeight();
				ViewUtil.setSize(view, (int) (w * scale), (int) (h * scale));
			} else {
				// Only the second constructor reaches this branch, so width and height are the
				// values passed to it.
				ViewUtil.setSize(view, (int) width, (int) height);
			}
		}
	}
}
