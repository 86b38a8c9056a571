/*
 * Loads an image by URL into a view's background, guarded by the view's icon-tag stamp, so that
 * only the latest task for that view applies. After setting the background, it calls
 * BitmapUtil.fitBackground. It applies an explicit size only when both dimensions are positive.
 * The two-argument constructor passes 0 and 0, so in that case only the fitting step runs.
 */
package com.branelia.kf7.task;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.util.BitmapUtil;
import com.branelia.kf7.util.ViewUtil;

public final class ScaledIconTask extends ImageCallback {

	private long startTime;
	private View view;
	private float width;
	private float height;

	public ScaledIconTask(String url, View view) {
		this(url, view, 0, 0);
	}

	public ScaledIconTask(String url, View view, float width, float height) {
		this.width = width;
		this.height = height;
		startTime = System.currentTimeMillis();
		this.view = view;
		this.view.setTag(R.id.icon, startTime);
		load(url);
	}

	@Override
	public void setImage(Drawable drawable) {
		long lastTime = (Long) view.getTag(R.id.icon);
		if (lastTime == startTime) {
			if (view.getBackground() != null)
				view.getBackground().setCallback(null);
			view.setBackgroundDrawable(drawable);
			BitmapUtil.fitBackground(view);
			if (width > 0 && height > 0)
				ViewUtil.setSize(view, (int) width, (int) height);
		}
	}

}
